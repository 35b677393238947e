/*
 * Overwrites the bubble colour, font colour and chip text with sample values for the preview. The
 * two colours match the clock chip's sample.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the text chip (CHIP_TEXT): a sample line in a translucent chip.
 */
public class ChipTextConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#73FFFFFF");
        widgetStyle.setFontColor("#455a64");
        widgetFeature.setChatContent("今天也要开开心心");
    }
}
