/*
 * Returns the weather chip's editor tabs in display order: the same colour, font, avatar and
 * layout tabs as the other chips, a tab with CityPickItem, and an app page whose prompt asks for
 * the app that a widget tap opens. The widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the weather chip (CHIP_WEATHER): colours, font, avatar, layout, the city and the app a tap opens.
 */
public class ChipWeatherEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context),
                PageItem.fontPage(context, FontStyleItem::new, SeekBarSettingItem::new),
                PageItem.of(context, 8, "头像", AvatarItem::new, AvatarOptionItem::new),
                PageItem.of(context, 3, "排版", DirectionItem::new, LayoutItem::new),
                PageItem.of(context, 5, CityPickItem::new),
                PageItem.appPage(context, "选取点击小部件跳转的APP"),
        };
    }
}
