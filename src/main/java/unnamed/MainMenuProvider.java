package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Builds the main design menu as two pages, in this order.
 */
public class MainMenuProvider implements ItemProvider {
    @Override
    public PageItem[] createItems(final Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                       // Settings views appear top to bottom in the order they are added here.
                       container.addView(new WidgetPreviewView(tabContainer).build());
                       container.addView(new ColorInputHost(tabContainer).build());
                        container.addView(new OpacityItem(tabContainer).build());
                        container.addView(new WidgetStyleView(tabContainer).build());
                    }
                }),
                PageItem.create(context, 20, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // The second page holds a single settings view.
                        container.addView(new RandomRangeClickListener(tabContainer).build());
                    }
                })
        };
    }
}
