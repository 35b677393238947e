/*
 * Builds the five setting tabs for this RSS-style widget as PageItems. Each tab pairs a number,
 * optionally a title, with an anonymous builder that stacks views into the container when PageItem
 * calls buildContent. Some items use createViewWithTitle to put a given heading above their view,
 * while others use plain createView. The appWidget argument passes through without being read
 * here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class RssTabFactory implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        // The array order is the order in which the tabs are returned to the caller.
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // These two color pickers get explicit headings, while the opacity item
                        // below uses its default view.
                        container.addView(new WidgetPreviewView(tabContainer).createViewWithTitle("快速选取小部件颜色"));
                        container.addView(new ColorInputHost(tabContainer).createViewWithTitle("从颜色库中选取小部件颜色"));
                        container.addView(new OpacityItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new FontColorPage(tabContainer).createView());
                        container.addView(new ColorPanel(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 2, "背景", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // The background tab combines the background picker with the style view.
                        container.addView(new BackgroundItem(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 7, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // The feed tab starts with the data item and a titled placeholder. The
                        // title, image, content and date items follow in that fixed order, so that
                        // order is the order they are stacked in the container.
                        container.addView(new ItemData(tabContainer).createView());
                        container.addView(new PlaceholderItem(tabContainer).createViewWithTitle("RSS小部件标题"));
                        container.addView(new RssTitleItem(tabContainer).createView());
                        container.addView(new RssImageItem(tabContainer).createView());
                        container.addView(new RssContentItem(tabContainer).createView());
                        container.addView(new RssDateItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 15, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // This tab holds a single item.
                        container.addView(new HotWeiboItem(tabContainer).createView());
                    }
                })
        };
    }
}
