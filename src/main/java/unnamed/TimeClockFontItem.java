/*
 * Values run from 24 to 74, that is, min 24 plus a range of 50. The title and the saving come from
 * SeekBarSettingItem.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the time card's clock size (WidgetStyle.timeClockFontSize); the card's other
 * texts follow it.
 */
public class TimeClockFontItem extends SeekBarSettingItem {
    public TimeClockFontItem(PageItem.TabContainer container) {
        super(container, "时钟字体大小:%d", 24, 50,
                styleField(WidgetStyle::getTimeClockFontSize, WidgetStyle::setTimeClockFontSize));
    }
}
