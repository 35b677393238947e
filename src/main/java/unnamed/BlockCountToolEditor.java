/*
 * Returns the counter tile's design tabs, built fresh on every call. The title row and the button
 * toggle share one PageItem, and the widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the counter tile (BLOCK_COUNT_TOOL): colours, corners, font, background, the counter's title and its buttons.
 */
public class BlockCountToolEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, SeekBarSettingItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 6, ChatContentItem::new, CountButtonToggleItem::new),
        };
    }
}
