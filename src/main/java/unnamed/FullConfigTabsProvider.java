/*
 * Builds the full set of six configuration tabs for widget design. Each PageItem pairs an int with
 * a builder whose buildContent adds item views to the parent in the order listed, and every item
 * shares one host. Three of the tabs also pass a literal title. The tab with int 16 builds its
 * single view with a hint title instead of the plain item view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * All tabs
 */
public class FullConfigTabsProvider implements ItemProvider {
	/**
	 * Tabs appear in array order. The int given to PageItem.create is not their index, since 8
	 * comes before 3.
	 */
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
					parent.addView(new FontSizeSeekItem(host).createView());
					parent.addView(new SeekBarSettingItem(host).createView());
				}
			}),
			PageItem.create(context, 8, "头像", new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent,
					PageItem.TabContainer host) {
					parent.addView(new AvatarPreviewItem(host).createView());
					parent.addView(new AvatarItem(host).createView());
				}
			}),
			PageItem.create(context, 3, "排版", new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent,
					PageItem.TabContainer host) {
					parent.addView(new DirectionItem(host).createView());
					parent.addView(new LayoutItem(host).createView());
				}
			}),
			PageItem.create(context, 5, new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent, PageItem.TabContainer host) {
					parent.addView(new CityPickItem(host).createView());
				}
			}),
			PageItem.create(context, 16, new PageItem.TabContentBuilder() {
				@Override
				public void buildContent(ViewGroup parent, PageItem.TabContainer host) {
					// Only this tab uses createViewWithTitle, passing a hint string instead of taking the
					// plain item view.
					parent.addView(new WeatherAppSetting(host).createViewWithTitle("选取点击头像区域跳转的APP"));
				}
			}),

		};
	}
}
