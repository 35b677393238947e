package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the clock tile (BLOCK_CLOCK): colours, corners, font, background, the clock's format and size, the lunar date and the app a tap opens.
 */
public class BlockClockEditor implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.create(context, 0, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new WidgetPreviewView(c).createView());
                    layout.addView(new ColorInputHost(c).createView());
                    layout.addView(new OpacityItem(c).createView());
                    layout.addView(new WidgetStyleView(c).createView());
                }),
                PageItem.create(context, 1, "字体", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new FontColorPage(c).createView());
                    layout.addView(new ColorPanel(c).createView());
                    layout.addView(new SeekBarSettingItem(c).createView());
                }),
                PageItem.create(context, 2, "背景", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new BackgroundItem(c).createView());
                }),
                PageItem.create(context, 22, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new ClockFormatItem(c).createView());
                    layout.addView(new ClockStyleItem(c).createView());
                }),
                PageItem.create(context, 15, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new MoreOptionItem(c).createView());
                }),
                PageItem.create(context, 16, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new WeatherAppSetting(c).createViewWithTitle("选取点击小部件跳转的APP"));
                }),
        };
    }
}
