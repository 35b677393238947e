/*
 * Returns the app-usage chip's editor tabs in display order. The colour, font, avatar and layout
 * tabs are the same as the counter chip's, and UsageFormatHost stands alone on the last tab. The
 * widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the app-usage chip (CHIP_USAGE_STATS): colours, font, avatar, layout and the usage text pattern.
 */
public class ChipUsageStatsEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context),
                PageItem.fontPage(context, FontStyleItem::new, SeekBarSettingItem::new),
                PageItem.of(context, 8, "头像", AvatarItem::new, AvatarOptionItem::new),
                PageItem.of(context, 3, "排版", DirectionItem::new, LayoutItem::new),
                PageItem.of(context, 6, UsageFormatHost::new),
        };
    }
}
