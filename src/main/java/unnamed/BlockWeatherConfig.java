/*
 * Sets only the sample city on the preview widget's feature; the rest of the sample widget stays
 * as it is.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Preview of the BLOCK_WEATHER widget in the type picker: the weather tile of a sample city.
 */
public class BlockWeatherConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        // The sample city; the tile shows its stored weather, or asks for a refresh.
        appWidget.getWidgetFeature().setCity("北京");
    }
}
