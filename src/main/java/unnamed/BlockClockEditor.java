/*
 * Returns the clock tile's design tabs: the shared colour, font and background tabs, a tab holding
 * both clock rows, a tab with more options, and the app-choice tab. A new array is made on every
 * call, and the widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the clock tile (BLOCK_CLOCK): colours, corners, font, background, the clock's format and size, the lunar date and the app a tap opens.
 */
public class BlockClockEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, SeekBarSettingItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 22, ClockFormatItem::new, ClockStyleItem::new),
                PageItem.of(context, 15, MoreOptionItem::new),
                PageItem.appPage(context, "选取点击小部件跳转的APP"),
        };
    }
}
