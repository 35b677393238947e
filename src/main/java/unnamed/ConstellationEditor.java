/*
 * Supplies the horoscope card's four editor pages. It reuses the shared colour, font-size and
 * background rows and adds ConstellationItem for picking the sign.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the horoscope card: colour, font, the sign, background picture.
 */
public class ConstellationEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, FontSizeSeekItem::new),
                PageItem.of(context, 11, ConstellationItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
