/*
 * Sets the preview widget's random range with a start of 1 and an end of 100. No other part of the
 * sample widget is touched.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the BLOCK_RANDOM widget in the type picker: a random number from 1 to 100.
 */
public class BlockRandomConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setRandomStart(1);
        widgetFeature.setRandomEnd(100);
    }
}
