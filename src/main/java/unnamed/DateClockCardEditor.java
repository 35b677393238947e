/*
 * Supplies six editor pages for the desk clock card. It combines the clock rows also used by
 * ClockEditor with the text row, city picker and background row. Its font page holds both the
 * clock size and the general text size.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the desk clock card: colour, font and clock size, text and clock format, city, the app
 * a tap on the clock opens, background picture.
 */
public class DateClockCardEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, ClockStyleItem::new, FontSizeSeekItem::new),
                PageItem.of(context, 11, ChatContentItem::new, ClockFormatItem::new),
                PageItem.of(context, 5, CityPickItem::new),
                PageItem.appPage(context, "选取点击时钟跳转的APP"),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
