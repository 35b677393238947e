/*
 * Supplies the general tab set for a widget editor. getPages returns five PageItem tabs, each with
 * a TabContentBuilder whose buildContent adds setting views, in order, to the layout it is given,
 * constructing each with the shared TabContainer c. Only the font tab passes a title string to
 * create. The widget argument is never read, so the tabs do not depend on which widget is edited.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class DefaultWidgetPageFactory implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // The comma after the last element is legal Java and adds no entry; the array holds
        // exactly five tabs.
        return new PageItem[] {
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        // Unlike the color factory, the first-tab views use createView, so none
                        // gets a heading.
                        layout.addView(new WidgetPreviewView(c).createView());
                        layout.addView(new ColorInputHost(c).createView());
                        layout.addView(new OpacityItem(c).createView());
                        layout.addView(new WidgetStyleView(c).createView());
                    }
                }),

                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        layout.addView(new FontColorPage(c).createView());
                        layout.addView(new ColorPanel(c).createView());
                    }
                }),

                PageItem.create(context, 19, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        layout.addView(new ExtraItem(c).createView());
                        layout.addView(new ExtraOptionItem(c).createView());
                    }
                }),

                PageItem.create(context, 6, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        layout.addView(new ActionOptionItem(c).createView());
                        layout.addView(new WeatherAppSetting(c).createView());
                    }
                }),

                PageItem.create(context, 15, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer c) {
                        layout.addView(new MoreOptionItem(c).createView());
                    }
                }),
        };
    }
}
