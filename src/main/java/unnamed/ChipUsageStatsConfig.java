/*
 * Overwrites the bubble colour, font colour and usage text pattern with sample values. The %s in
 * the pattern is where the usage amount goes, so the preview reads as that sentence with a figure
 * filled in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the app-usage chip (CHIP_USAGE_STATS): today's usage in a sample pattern.
 */
public class ChipUsageStatsConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#80455a64");
        widgetStyle.setFontColor("#FFFFFF");
        widgetFeature.setAppUsageFormat("今天已使用手机%s");
    }
}
