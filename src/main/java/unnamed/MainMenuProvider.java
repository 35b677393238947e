/*
 * Supplies the main menu's two tabs, created with 0 and 20. The first stacks a widget preview, a
 * color input, an opacity item and the style item; the second holds a single random-range item.
 * The order of the addView calls sets the top-to-bottom order on each tab.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class MainMenuProvider implements ItemProvider {
    @Override
    public PageItem[] getPages(final Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                       // Added first, the preview sits above the controls on this tab.
                       container.addView(new WidgetPreviewView(tabContainer).createView());
                       container.addView(new ColorInputHost(tabContainer).createView());
                        container.addView(new OpacityItem(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 20, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new RandomRangeItem(tabContainer).createView());
                    }
                })
        };
    }
}
