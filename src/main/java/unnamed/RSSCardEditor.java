/*
 * Gives the RSS card's design screen four pages: the same colour, font and background pages as the
 * quick-start editor, and a fourth page built from ItemData, ChatContentItem, RssTitleItem and
 * RssImageItem rows.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the RSS card (RSS_CARD): colours, corners, font, background, the title and the feeds.
 */
public class RSSCardEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 7, ItemData::new, ChatContentItem::new, RssTitleItem::new, RssImageItem::new),
        };
    }
}
