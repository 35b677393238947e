/*
 * Sets up a SeekBarSettingItem from 0 to 20 on the style's list size; for example, 5 shows as
 * "显示条数(0为全部):5".
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for how many rows the list widget shows (WidgetStyle.listSize; 0 shows all).
 */
public class WidgetSizeItem extends SeekBarSettingItem {
    public WidgetSizeItem(PageItem.TabContainer container) {
        super(container, "显示条数(0为全部):%d", 0, 20,
                styleField(WidgetStyle::getListSize, WidgetStyle::setListSize));
    }
}
