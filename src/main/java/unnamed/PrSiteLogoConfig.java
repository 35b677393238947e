/*
 * Fills the site-logo preview's sample before PreviewConfig.createView draws it; only the left
 * text is set, and every other setting keeps the sample widget's defaults.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the site-logo decoration: a sample left text.
 */
public class PrSiteLogoConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setpSiteLeftText("会话");
    }
}
