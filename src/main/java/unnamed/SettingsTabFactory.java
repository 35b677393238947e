/*
 * Supplies the settings pages as an array of six PageItem entries, each made from a context, a
 * number, an optional title and a builder that fills that page. When a page's builder runs, it
 * appends row views to the given ViewGroup. All rows of one page are built from the same
 * TabContainer, so they share it, and they appear in the order they are added.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Tab工厂.
 */
public class SettingsTabFactory implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        // Pages are returned in array order; the numbers 0, 1, 8, 3, 9 and 15 are passed to
        // PageItem.create as given, and the three pages without a title use the overload that
        // takes none.
        return new PageItem[]{
                PageItem.create(context, 0,
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                // The first page stacks a preview row above the color input and
                                // opacity rows.
                                ll.addView(new WidgetPreviewView(itemContainer).createView());
                                ll.addView(new ColorInputHost(itemContainer).createView());
                                ll.addView(new OpacityItem(itemContainer).createView());
                            }
                        }

                ),
                PageItem.create(context, 1, "字体",
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                // The font page adds five rows, from font color down to the seek
                                // bar row, all bound to this page's container.
                                ll.addView(new FontColorPage(itemContainer).createView());
                                ll.addView(new FontStyleItem(itemContainer).createView());
                                ll.addView(new ColorPanel(itemContainer).createView());
                                ll.addView(new ShadowItem(itemContainer).createView());
                                ll.addView(new SeekBarSettingItem(itemContainer).createView());
                            }
                        }

                ),
                PageItem.create(context, 8, "头像",
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                // This page holds only the avatar row.
                                ll.addView(new AvatarItem(itemContainer).createView());
                            }
                        }

                ),
                PageItem.create(context, 3, "排版",
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                // The direction row comes before the layout row.
                                ll.addView(new DirectionItem(itemContainer).createView());
                                ll.addView(new LayoutItem(itemContainer).createView());
                            }
                        }

                ),
                PageItem.create(context, 9,
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                // The last two pages each hold a single row, built like the others
                                // from their own container.
                                ll.addView(new TimeItem(itemContainer).createView());
                            }
                        }

                ),
                PageItem.create(context, 15,
                        new PageItem.TabContentBuilder() {
                            @Override
                            public void buildContent(ViewGroup ll, PageItem.TabContainer itemContainer) {
                                ll.addView(new NotificationIconColorItem(itemContainer).createView());
                            }
                        }

                ),
        };
    }
}
