/*
 * Returns the time card editor's six pages in array order. Colour, font and background come from
 * shared factories; the text page holds the content, clock size and format rows; appPage is given
 * only its prompt.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the time card: colour, font and scrolling, text, clock size and format, city, the app a
 * tap on the weather opens, background picture.
 */
public class TimeClockCardEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, FontSizeSeekItem::new, FontStyleItem::new, FontOptionItem::new),
                PageItem.of(context, 11, ChatContentItem::new, TimeClockFontItem::new, ClockFormatItem::new),
                PageItem.of(context, 5, CityPickItem::new),
                PageItem.appPage(context, "选取点击天气跳转的APP"),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
