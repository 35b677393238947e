/*
 * Sets only the sample feature's city for the weather preview; every other preview value is left
 * as the widget already has it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the bubble weather widget: the weather of a sample city.
 */
public class WeatherConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setCity("北京");
    }
}
