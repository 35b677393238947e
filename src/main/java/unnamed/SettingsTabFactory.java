package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Tab工厂.
 */
public class SettingsTabFactory implements ItemProvider {

    /**
     * Builds the settings tabs for one widget; a new array and new builders are made on every
     * call.
     */
    @Override
    public SettingsPage[] createTabs(Context context, AppWidget appWidget) {
        // Six pages in this order; their second arguments (0, 1, 8, 3, 9, 15) differ from their
        // array positions.
        SettingsPage[] collections = new SettingsPage[]{
                SettingsPage.newPage(context, 0,
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                // All items in a page share the page's itemContainer and are added
                                // to ll top to bottom in this order.
                                ll.addView(new WidgetPreviewView(itemContainer).getView());
                                ll.addView(new ColorInputHost(itemContainer).getView());
                                ll.addView(new OpacityItem(itemContainer).getView());
                            }
                        }

                ),
                SettingsPage.newTitledPage(context, 1, "字体",
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                ll.addView(new FontColorPage(itemContainer).getView());
                                ll.addView(new FontStyleItem(itemContainer).getView());
                                ll.addView(new ColorPanel(itemContainer).getView());
                                ll.addView(new ShadowItem(itemContainer).getView());
                                ll.addView(new SeekBarSettingItem(itemContainer).getView());
                            }
                        }

                ),
                SettingsPage.newTitledPage(context, 8, "头像",
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                ll.addView(new AvatarItem(itemContainer).getView());
                            }
                        }

                ),
                SettingsPage.newTitledPage(context, 3, "排版",
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                ll.addView(new DirectionItem(itemContainer).getView());
                                ll.addView(new LayoutItem(itemContainer).getView());
                            }
                        }

                ),
                SettingsPage.newPage(context, 9,
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                ll.addView(new TimeItem(itemContainer).getView());
                            }
                        }

                ),
                SettingsPage.newPage(context, 15,
                        new SettingsPage.TabContentBuilder() {
                            @Override
                            public void build(ViewGroup ll, SettingsPage.ItemContainer itemContainer) {
                                ll.addView(new ColorSchemeItem(itemContainer).getView());
                            }
                        }

                ),
        };
        // Returns the pages in the order built above.
        return collections;
    }
}
