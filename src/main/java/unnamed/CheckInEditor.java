/*
 * Lists the check-in widget's editor tabs in display order: colours with WidgetStyleView, font,
 * background, and a tab holding ChatContentItem and CheckInSyncItem.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the check-in list (CHECK_IN): colours, corners, font, background, the title and the
 * sync of the check-ins with the app's server.
 */
public class CheckInEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // The widget argument is not read, so every check-in widget gets the same tabs.
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 6, ChatContentItem::new, CheckInSyncItem::new),
        };
    }
}
