/*
 * Values run from 10 to 60, that is, min 10 plus a range of 50. SeekBarSettingItem does the
 * binding and the saving.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the logo text size (WidgetStyle.pSiteFontSize).
 */
public class StyleSizeItem extends SeekBarSettingItem {
    public StyleSizeItem(PageItem.TabContainer container) {
        super(container, "Logo字体大小:%d", 10, 50,
                styleField(WidgetStyle::getpSiteFontSize, WidgetStyle::setpSiteFontSize));
    }
}
