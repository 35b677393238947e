package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * 会话微件常用的配置项分页
 */
public class BasicConfigTabsProvider implements ItemProvider {
	/**
	 * Reduced tab set. The first tab matches the full provider, the font tab has no size items,
	 * and tab 19 holds only the background item.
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
				}
			}),
			SettingsPage.create(context, 19, new SettingsPage.TabContentBuilder() {
				@Override
				public void build(ViewGroup parent, SettingsPage.TabContainer host) {
					parent.addView(new BackgroundItem(host).getView());
				}
			})
		};
	}
}
