/*
 * Turns on the lunar flag in the sample widget's style with 1, so the clock preview shows the
 * lunar date.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Preview of the BLOCK_CLOCK widget in the type picker: the clock tile with the lunar date.
 */
public class BlockClockConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        appWidget.getWidgetStyle().setShowLunar(1);
    }
}
