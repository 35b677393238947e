package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the app-usage chip (CHIP_USAGE_STATS): colours, font, avatar, layout and the usage text pattern.
 */
public class ChipUsageStatsEditor implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.create(context, 0, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new WidgetPreviewView(c).createView());
                    layout.addView(new ColorInputHost(c).createView());
                    layout.addView(new OpacityItem(c).createView());
                }),
                PageItem.create(context, 1, "字体", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new FontColorPage(c).createView());
                    layout.addView(new ColorPanel(c).createView());
                    layout.addView(new FontStyleItem(c).createView());
                    layout.addView(new SeekBarSettingItem(c).createView());
                }),
                PageItem.create(context, 8, "头像", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new AvatarItem(c).createView());
                    layout.addView(new AvatarOptionItem(c).createView());
                }),
                PageItem.create(context, 3, "排版", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new DirectionItem(c).createView());
                    layout.addView(new LayoutItem(c).createView());
                }),
                PageItem.create(context, 6, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new UsageFormatHost(c).createView());
                }),
        };
    }
}
