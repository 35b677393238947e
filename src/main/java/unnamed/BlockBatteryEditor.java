/*
 * Returns the battery tile's design tabs as PageItems built from row constructors. A new array is
 * made on every call, and the widget argument is not read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the battery tile (BLOCK_BATTERY): colours, corners, font and background.
 */
public class BlockBatteryEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, SeekBarSettingItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
