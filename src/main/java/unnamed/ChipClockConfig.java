/*
 * Overwrites the style's bubble colour, font colour and clock pattern with sample values. MM/dd
 * HH:mm shows the month and day with 24-hour time. The feature is left untouched.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the clock chip (CLIP_CLOCK): the clock in a sample pattern.
 */
public class ChipClockConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#73FFFFFF");
        widgetStyle.setFontColor("#455a64");
        widgetStyle.setClockFormat("MM/dd HH:mm");
    }
}
