/*
 * Seek-bar row that reads and writes clockFontSize through the style accessor pair. It passes 10
 * and 50 and a label whose %d takes the value.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the clock's text size (WidgetStyle.clockFontSize).
 */
public class ClockStyleItem extends SeekBarSettingItem {
    public ClockStyleItem(PageItem.TabContainer container) {
        super(container, "时钟字体大小:%d", 10, 50,
                styleField(WidgetStyle::getClockFontSize, WidgetStyle::setClockFontSize));
    }
}
