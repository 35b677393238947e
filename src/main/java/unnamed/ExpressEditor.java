/*
 * Editor pages of the parcel-box widget, built fresh on each call: a colour page using
 * WidgetStyleView, the font page, a background page and a content page, in that tab order.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the parcel box (EXPRESS_LIST): colours, corners, font, background and the title. The
 * count-down box, the to-do list and the app-usage list have the same pages.
 */
public class ExpressEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 6, ChatContentItem::new),
        };
    }
}
