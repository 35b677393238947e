/*
 * Returns the text chip's editor tabs in display order. Unlike the counter, usage and weather chip
 * editors, its font tab also carries FontOptionItem, and its last tab holds ChatContentItem alone.
 * The widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the text chip (CHIP_TEXT): colours, font (style and scrolling), avatar, layout and the text.
 */
public class ChipTextEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context),
                PageItem.fontPage(context, FontStyleItem::new, FontOptionItem::new, SeekBarSettingItem::new),
                PageItem.of(context, 8, "头像", AvatarItem::new, AvatarOptionItem::new),
                PageItem.of(context, 3, "排版", DirectionItem::new, LayoutItem::new),
                PageItem.of(context, 6, ChatContentItem::new),
        };
    }
}
