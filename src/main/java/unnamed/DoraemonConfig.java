/*
 * Preview sample for the Doraemon decoration: sets a short chat line, a white bubble and a fixed
 * font colour on the feature and style.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the Doraemon decoration: a sample line in a white bubble.
 */
public class DoraemonConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetFeature.setChatContent("今天也要加油哦");
        widgetStyle.setBubbleColor("#FFFFFF");
        widgetStyle.setFontColor("#455a64");
    }
}
