/*
 * Gives the count-down chip sample colours, a target date and a text pattern for the preview.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the count-down chip (CHIP_TIME): the days to a date 30 days ahead in a sample pattern.
 */
public class ChipTimeConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#80e57373");
        widgetStyle.setFontColor("#FFFFFF");
        // Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The long literal
        // keeps the product from overflowing int, whose maximum is about 2.1 billion.
        widgetFeature.setTimeTargetDate(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);
        // %s is where the day count is put.
        widgetFeature.setTimeFormatText("距离放假还有%s天");
    }
}
