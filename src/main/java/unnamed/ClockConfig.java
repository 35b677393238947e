/*
 * Preview sample for the bubble clock: sets the style's clock format to 24-hour hours and minutes,
 * e.g. 14:05.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the bubble clock: the time in the theme's bubble.
 */
public class ClockConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setClockFormat("HH:mm");
    }
}
