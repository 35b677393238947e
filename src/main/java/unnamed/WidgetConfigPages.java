/*
 * Describes the widget configuration screen as six pages. Each page is made by PageItem.create
 * from a context, a number, sometimes a title, and a lambda that fills the page's ViewGroup with
 * setting views. The lambda also receives the tabs container, which every setting view takes in
 * its constructor, so all views on a page share it. Within a page, the addView calls set the order
 * of its child views.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class WidgetConfigPages implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // Three pages pass a title string and three do not; those without one use the create
        // overload that takes only the context, the number and the lambda.
        return new PageItem[]{
                PageItem.create(context, 0, (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    fragment.addView((new WidgetPreviewView(tabs)).createView());
                    fragment.addView((new ColorInputHost(tabs)).createView());
                    fragment.addView((new OpacityItem(tabs)).createView());
                }),
                PageItem.create(context, 1, "字体", (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    fragment.addView((new FontColorPage(tabs)).createView());
                    fragment.addView((new ColorPanel(tabs)).createView());
                    fragment.addView((new SeekBarSettingItem(tabs)).createView());
                }),
                PageItem.create(context, 8, "头像", (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    fragment.addView((new AvatarItem(tabs)).createView());
                }),
                PageItem.create(context, 3, "排版", (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    fragment.addView((new DirectionItem(tabs)).createView());
                    fragment.addView((new LayoutItem(tabs)).createView());
                }),
                PageItem.create(context, 22, (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    fragment.addView((new ClockFormatItem(tabs)).createView());
                    fragment.addView((new ClockStyleItem(tabs)).createView());
                }),
                PageItem.create(context, 16, (ViewGroup fragment, PageItem.TabContainer tabs) -> {
                    // This page builds its only setting with createViewWithTitle, which supplies
                    // the title text, instead of createView.
                    fragment.addView((new WeatherAppSetting(tabs)).createViewWithTitle("选取点击小部件跳转的APP"));
                }),
        };
    }
}
