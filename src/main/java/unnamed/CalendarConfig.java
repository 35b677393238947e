/*
 * Only the style's lunar flag is set, to 1; nothing else of the sample widget changes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the calendar card: this month with the lunar days shown.
 */
public class CalendarConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setShowLunar(1);
    }
}
