package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class WidgetTabsProvider implements ItemProvider
{
    @Override
    public SettingsPage[] createTabs(Context context,final AppWidget widget)
    {
        // Returns four pages. Each builder appends items with addView, so the order of the calls
        // is the order the items are shown.
        return new SettingsPage[]{
                SettingsPage.createPage(context, 0, new SettingsPage.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, SettingsPage.ItemContainer tabContainer) {
                        // Every item is built against this page's tabContainer, so its edits stay
                        // with the page that holds it.
                        viewGroup.addView(new WidgetSizeItem(tabContainer).inflateView());
                        viewGroup.addView(new WidgetPaddingItem(tabContainer).inflateView());
                        viewGroup.addView(new WidgetRadiusItem(tabContainer).inflateView());
                        viewGroup.addView(new WidgetAlphaItem(tabContainer).inflateView());
                    }
                }),
                SettingsPage.createTitledPage(context, 1, "字体", new SettingsPage.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, SettingsPage.ItemContainer tabContainer) {
                        viewGroup.addView(new FontSizeItem(tabContainer).inflateView());
                        viewGroup.addView(new FontColorItem(tabContainer).inflateView());
                    }
                }),
                SettingsPage.createTitledPage(context, 2, "背景", new SettingsPage.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, SettingsPage.ItemContainer tabContainer) {
                        viewGroup.addView(new BackgroundItem(tabContainer).inflateView());
                    }
                }),
                SettingsPage.createPage(context, 25, new SettingsPage.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup viewGroup, SettingsPage.ItemContainer tabContainer) {
                        // This page uses inflateTitleView with a fixed title instead of
                        // inflateView.
                        viewGroup.addView(new ClipboardTitleItem(tabContainer).inflateTitleView("粘贴板小部件标题"));
                    }
                })
        };
    }
}
