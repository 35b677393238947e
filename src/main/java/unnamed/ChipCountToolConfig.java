/*
 * Overwrites the style's colours and the feature's label and count with sample values. The preview
 * then shows the label 今日喝水 next to a count of 3 before the user has set anything.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the counter chip (CHIP_COUNT_TOOL): a sample label and count.
 */
public class ChipCountToolConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#8081C784");
        widgetStyle.setFontColor("#FFFFFF");
        widgetFeature.setChatContent("今日喝水");
        widgetFeature.setCountNumber(3);
    }
}
