/*
 * Lists the notification box editor's tabs in display order.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the notification box (NOTIFICATION_BOX): colours, corners, font, background, the title, and the icons: their colour and the icon pack.
 */
public class NotificationBoxEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // Page ids 0, 6 and 15 all fall back to the settings tab icon; only the background page,
        // id 2, gets its own. The font page gets no extra rows.
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 6, ChatContentItem::new),
                PageItem.of(context, 15, NotificationIconColorItem::new, IconPackPage::new),
        };
    }
}
