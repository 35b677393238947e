/*
 * Before the preview is drawn, gives the preview widget a count-down pattern with a %d slot and a
 * target date computed from the current time.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the bubble count-down widget: a sample pattern counting to three days from now.
 */
public class TimeConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setTimeFormatText("距离周末还有%d天");
        // 3 × 24 × 60 × 60 × 1000 is 259,200,000 ms. The final 1000L makes the last multiplication
        // a long one.
        widgetFeature.setTimeTargetDate(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L);
    }
}
