/*
 * Supplies the four editor pages of the bubble clock. Each page helper receives row constructors
 * as method references and builds its rows from them.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the bubble clock: colour, font with clock size and format, the app a tap opens,
 * background picture.
 */
public class ClockEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        // The rows are passed as constructor references, so a new instance is made for each page.
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, ClockStyleItem::new, ClockFormatItem::new),
                PageItem.appPage(context, "选取点击时钟跳转的APP"),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
