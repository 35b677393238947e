/*
 * Supplies the settings tabs for a widget editor. getPages returns four PageItem tabs in fixed
 * order, each with a TabContentBuilder whose buildContent adds setting views to the given layout.
 * Every view is constructed with the TabContainer handed to buildContent. The widget argument is
 * never read, so every widget gets the same tabs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class ColorPageFactory implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // Array order is the order of the tabs returned; the first and last tabs pass no title
        // string to create, the middle two pass one.
        return new PageItem[] {
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        // The addView order is the order the views stack in the layout, and
                        // createViewWithTitle adds the quoted heading with the view.
                        layout.addView(new WidgetPreviewView(c).createViewWithTitle("快速选取背景颜色"));
                        layout.addView(new ColorInputHost(c).createViewWithTitle("从颜色库中选取背景颜色"));
                        layout.addView(new OpacityItem(c).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        layout.addView(new FontColorPage(c).createView());
                        layout.addView(new ColorPanel(c).createView());
                    }
                }),
                PageItem.create(context, 2, "背景", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        // The style view sits on the background tab here, whereas the default
                        // factory puts it on the first tab.
                        layout.addView(new BackgroundItem(c).createView());
                        layout.addView(new WidgetStyleView(c).createView());
                    }
                }),
                PageItem.create(context, 26, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        // WeatherAppSetting is reused on this tab under a heading about picking a
                        // music app, followed by MusicOptionItem.
                        layout.addView(new WeatherAppSetting(c).createViewWithTitle("选取音乐APP"));
                        layout.addView(new MusicOptionItem(c).createView());
                    }
                })
        };
    }
}
