/*
 * Supplies three editor pages for the Doraemon decoration. It uses its own font-size and padding
 * rows next to the shared colour and chat text rows.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the Doraemon decoration: bubble colour, font and text size, the text and the padding of
 * the figure.
 */
public class DoraemonEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, DoraemonFontSizeItem::new),
                PageItem.of(context, 11, ChatContentItem::new, DoraemonPaddingItem::new),
        };
    }
}
