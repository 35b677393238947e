/*
 * Prepares the note preview by writing a fixed reminder line into the sample widget's chat
 * content; nothing else is changed.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the note card: a sample note.
 */
public class NoteConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("记得买牛奶，晚上八点取快递");
    }
}
