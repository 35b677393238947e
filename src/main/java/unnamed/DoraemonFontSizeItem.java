/*
 * Seek-bar row that reads and writes doraemonFontSize through the style accessors. It passes 10
 * and 50 and a 字体大小:%d label.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the Doraemon widget's text size (WidgetStyle.doraemonFontSize).
 */
public class DoraemonFontSizeItem extends SeekBarSettingItem {
    public DoraemonFontSizeItem(PageItem.TabContainer container) {
        super(container, "字体大小:%d", 10, 50,
                styleField(WidgetStyle::getDoraemonFontSize, WidgetStyle::setDoraemonFontSize));
    }
}
