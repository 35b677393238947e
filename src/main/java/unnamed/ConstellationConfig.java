/*
 * Preview sample for the horoscope card: sets 狮子座 (Leo), one of ConstellationTask.SIGNS, as the
 * feature's sign.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the horoscope card: a sample sign.
 */
public class ConstellationConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setConstellation("狮子座");
    }
}
