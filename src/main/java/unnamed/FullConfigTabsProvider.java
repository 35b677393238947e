package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * All tabs
 */
public class FullConfigTabsProvider implements ItemProvider {
	/**
	 * Tabs appear in array order. The int given to SettingsPage.create is not their index, since 8
	 * comes before 3.
	 */
	@Override
	public SettingsPage[] createPages(Context context, final AppWidget widget) {
		return new SettingsPage[]{
			SettingsPage.create(context, 0, new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent, SettingsPage.TabContainer host) {
					parent.addView(new WidgetPreviewView(host).getView());
					parent.addView(new ColorInputHost(host).getView());
					parent.addView(new OpacityItem(host).getView());
					parent.addView(new WidgetStyleView(host).getView());
				}
			}),
			SettingsPage.create(context, 1, "字体", new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent, SettingsPage.TabContainer host) {
					parent.addView(new FontColorPage(host).getView());
					parent.addView(new ColorPanel(host).getView());
					parent.addView(new FontSizeItem(host).getView());
					// This font tab adds size and seek-bar items that the basic provider leaves
					// out.
					parent.addView(new SeekBarSettingItem(host).getView());
				}
			}),
			SettingsPage.create(context, 8, "头像", new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent,
					SettingsPage.TabContainer host) {
					parent.addView(new AvatarPreviewItem(host).getView());
					parent.addView(new AvatarPickItem(host).getView());
				}
			}),
			SettingsPage.create(context, 3, "排版", new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent,
					SettingsPage.TabContainer host) {
					parent.addView(new DirectionItem(host).getView());
					parent.addView(new LayoutItem(host).getView());
				}
			}),
			SettingsPage.create(context, 5, new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent, SettingsPage.TabContainer host) {
					parent.addView(new CityPickItem(host).getView());
				}
			}),
			SettingsPage.create(context, 16, new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent, SettingsPage.TabContainer host) {
					// Only this tab uses getTipView, passing a hint string instead of taking the
					// plain item view.
					parent.addView(new WeatherAppSetting(host).getTipView("选取点击头像区域跳转的APP"));
				}
			}),

		};
	}
}
