/*
 * Builds the four editor pages for a quick-start widget, in this order: colours, font, background
 * and 排版, whose rows are the shortcut picker, the column setting and the icon switch.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the quick-start grid (QUICK_START): colours, corners, font, background, the shortcuts, their columns and their names.
 */
public class QuickStartEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 3, "排版", QuickStartAppsItem::new, QuickStartColumnSetting::new, QuickIconSwitchItem::new),
        };
    }
}
