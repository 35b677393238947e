/*
 * Contract for building a widget view, either as a preview or for a given AppWidget.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public interface WidgetViewFactory
{
    public View createView();
    public View createView(AppWidget appWidget);
}
