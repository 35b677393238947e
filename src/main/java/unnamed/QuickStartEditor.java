package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the quick-start grid (QUICK_START): colours, corners, font, background, the shortcuts, their columns and their names.
 */
public class QuickStartEditor implements ItemProvider {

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
                }),
                PageItem.create(context, 2, "背景", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new BackgroundItem(c).createView());
                }),
                PageItem.create(context, 3, "排版", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new QuickStartAppsItem(c).createView());
                    layout.addView(new QuickStartColumnSetting(c).createView());
                    layout.addView(new QuickIconSwitchItem(c).createView());
                }),
        };
    }
}
