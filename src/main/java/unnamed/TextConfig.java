package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the bubble text widget: a sample text in the theme's bubble.
 */
public class TextConfig extends PreviewConfig {
    /**
     * Before the preview is drawn, sets only the chat content of the preview widget's feature to a
     * fixed sample sentence; the style is not touched here.
     */
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("今天也要开心呀");
    }
}
