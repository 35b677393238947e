/*
 * Supplies three configuration tabs for a widget design screen. Each PageItem gets an int and a
 * builder whose buildContent adds item views to the given parent, with every item built from the
 * same host. Only the second tab also passes a literal title.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * 会话微件常用的配置项分页
 */
public class BasicConfigTabsProvider implements ItemProvider {
	@Override
	public PageItem[] getPages(Context context, final AppWidget widget) {
		return new PageItem[]{
			PageItem.create(context, 0, new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent, PageItem.TabContainer host) {
					parent.addView(new WidgetPreviewView(host).createView());
					parent.addView(new ColorInputHost(host).createView());
					parent.addView(new OpacityItem(host).createView());
					parent.addView(new WidgetStyleView(host).createView());
				}
			}),
			PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent, PageItem.TabContainer host) {
					parent.addView(new FontColorPage(host).createView());
					parent.addView(new ColorPanel(host).createView());
				}
			}),
			PageItem.create(context, 19, new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent, PageItem.TabContainer host) {
					parent.addView(new BackgroundItem(host).createView());
				}
			})
		};
	}
}
