/*
 * Overwrites the bubble colour and font colour, and sets the feature's city to 北京 so the preview
 * has a city to show weather for. setSample reads nothing from the widget first.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the weather chip (CHIP_WEATHER): the weather of a sample city (the stored one, if any).
 */
public class ChipWeatherConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#8064B5F6");
        widgetStyle.setFontColor("#FFFFFF");
        widgetFeature.setCity("北京");
    }
}
