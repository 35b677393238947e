/*
 * Fills the preview widget's feature with a title, a count of 6 and the count buttons set to 1.
 * The counter preview therefore shows a number and its buttons.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the BLOCK_COUNT_TOOL widget in the type picker: a sample counter with its expanded buttons.
 */
public class BlockCountToolConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("今日喝水");
        widgetFeature.setCountNumber(6);
        widgetFeature.setCountBtnShow(1);
    }
}
