/*
 * Returns the weather tile's tabs, built fresh on every call: the shared colour, font and
 * background tabs, a tab with the city picker row, and the app-choice tab. The widget argument is
 * not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the weather tile (BLOCK_WEATHER): colours, corners, font, background, the city and the app a tap opens.
 */
public class BlockWeatherEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, SeekBarSettingItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
                PageItem.of(context, 5, CityPickItem::new),
                PageItem.appPage(context, "选取点击小部件跳转的APP"),
        };
    }
}
