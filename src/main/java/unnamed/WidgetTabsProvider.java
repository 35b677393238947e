/*
 * Supplies the four tabs of the widget design page, each made by PageItem.create from the context,
 * an int id and a builder; two of them also get a title. Each builder adds its items' views to the
 * given ViewGroup in the order written, passing on the TabContainer it received.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class WidgetTabsProvider implements ItemProvider
{
    @Override
    public PageItem[] getPages(Context context,final AppWidget widget)
    {
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, PageItem.TabContainer tabContainer) {
                        // addView appends, so this order becomes the group's child order. The
                        // size, padding, style and opacity items all share the same tabContainer.
                        viewGroup.addView(new WidgetSizeItem(tabContainer).createView());
                        viewGroup.addView(new WidgetPaddingItem(tabContainer).createView());
                        viewGroup.addView(new WidgetStyleView(tabContainer).createView());
                        viewGroup.addView(new OpacityItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, PageItem.TabContainer tabContainer) {
                        viewGroup.addView(new FontSizeSeekItem(tabContainer).createView());
                        viewGroup.addView(new FontColorItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 2, "背景", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, PageItem.TabContainer tabContainer) {
                        viewGroup.addView(new BackgroundItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 25, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, PageItem.TabContainer tabContainer) {
                        // This page uses createViewWithTitle with a fixed title instead of
                        // createView.
                        viewGroup.addView(new ClipboardTitleItem(tabContainer).createViewWithTitle("粘贴板小部件标题"));
                    }
                })
        };
    }
}
