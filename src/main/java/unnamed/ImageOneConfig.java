package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the picture decoration: the default picture with rounded corners.
 */
public class ImageOneConfig extends PreviewConfig {
    /**
     * Sample setup for the picture preview: it sets an 8 corner radius on the in-memory style and
     * saves nothing.
     */
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setRoundRadius(8);
    }
}
