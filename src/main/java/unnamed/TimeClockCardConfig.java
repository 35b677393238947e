/*
 * Before the preview is drawn, puts a sample line and a sample city into the preview widget's
 * feature; nothing else is set.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the time card: clock, a sample city's weather and a sample line.
 */
public class TimeClockCardConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("早安，新的一天");
        widgetFeature.setCity("北京");
    }
}
