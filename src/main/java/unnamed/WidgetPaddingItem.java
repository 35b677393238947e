/*
 * Sets up a SeekBarSettingItem from 0 to 50 on the style's top padding. The label formats the
 * value with %d, so 12 shows as "小部件上边距:12dp".
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the space above the widget's content (WidgetStyle.quickTopPadding, in dp).
 */
public class WidgetPaddingItem extends SeekBarSettingItem {
    public WidgetPaddingItem(PageItem.TabContainer container) {
        super(container, "小部件上边距:%ddp", 0, 50,
                styleField(WidgetStyle::getQuickTopPadding, WidgetStyle::setQuickTopPadding));
    }
}
