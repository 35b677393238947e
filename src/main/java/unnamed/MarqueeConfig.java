/*
 * Fills a sample widget for the marquee preview by setting only its feature's chat content to a
 * fixed line; the style is left untouched.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the marquee card: a sample line scrolling across it.
 */
public class MarqueeConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("欢迎使用跑马灯，这行文字会一直滚动");
    }
}
