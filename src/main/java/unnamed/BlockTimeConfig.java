/*
 * Gives the preview widget a target date and a format text in which %s receives the count. The
 * picker therefore shows a count-up from a fixed point in the past.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import java.util.concurrent.TimeUnit;

/**
 * Preview of the BLOCK_TIME widget in the type picker: a count-up from a sample date.
 */
public class BlockTimeConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        // A day 100 days back, so the sample text reads "在一起100天".
        widgetFeature.setTimeTargetDate(StringUtils.currentTime() - TimeUnit.DAYS.toMillis(100));
        widgetFeature.setTimeFormatText("在一起%s天");
    }
}
