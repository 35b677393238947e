/*
 * Implemented once per widget type and created by reflection, so each implementation needs a
 * public no-argument constructor.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * The editor of one widget type: gives the pages (tabs) WidgetDesignActivity shows for a widget.
 * Implementations are created by reflection from RemoteCardType.editorClass.
 */
public interface ItemProvider {
    PageItem[] getPages(Context context, AppWidget appWidget);
}
