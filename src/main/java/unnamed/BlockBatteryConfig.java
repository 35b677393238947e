/*
 * Leaves the battery tile's sample widget as it is, because the preview takes its figures from
 * elsewhere.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Preview of the BLOCK_BATTERY widget in the type picker: the battery tile with the last battery state KeepService received.
 */
public class BlockBatteryConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        // The tile reads BlockBatteryView.instance, so the sample widget needs no content of its own.
    }
}
