/*
 * Returns the text tile's tabs, built fresh on every call. Unlike the other tiles here, its font
 * tab also has a FontStyleItem row ahead of the slider.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the text tile (BLOCK_TEXT): colours, corners, font, background and the text.
 */
public class BlockTextEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, FontStyleItem::new, SeekBarSettingItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 6, ChatContentItem::new),
        };
    }
}
