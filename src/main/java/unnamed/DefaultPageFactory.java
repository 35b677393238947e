/*
 * Supplies five editor tabs for a widget. Each PageItem gets an id, and two of them also get a
 * title, through PageItem.create. Each also gets a TabContentBuilder, which fills a given layout
 * by constructing item objects with the tab's container and appending the view each one creates.
 * The array order fixes the tab order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class DefaultPageFactory implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, final AppWidget appWidget) {
        // The create overload without a title string is used for ids 0, 21 and 15; only the font
        // and background pages pass a title.
        PageItem colorPage = PageItem.create(context, 0,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        // Views are appended in call order, so inside this tab the preview comes
                        // first, then the color input, then opacity.
                        layout.addView(new WidgetPreviewView(container).createView());
                        // Every item gets the same container, so all items in one tab share
                        // whatever state that container holds.
                        layout.addView(new ColorInputHost(container).createView());
                        layout.addView(new OpacityItem(container).createView());
                    }
                });
        PageItem fontPage = PageItem.create(context, 1, "字体",
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new FontColorPage(container).createView());
                        layout.addView(new ColorPanel(container).createView());
                    }
                });
        PageItem backgroundPage = PageItem.create(context, 2, "背景",
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new BackgroundItem(container).createView());
                        layout.addView(new WidgetStyleView(container).createView());
                    }
                });
        // Id 21 holds only the card size item; it sits fourth although its id is the largest.
        PageItem cardSizePage = PageItem.create(context, 21,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new CardSizeItem(container).createView());
                    }
                });
        PageItem shadowPage = PageItem.create(context, 15,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new ShadowItem(container).createView());
                    }
                });
        // Tabs appear in this array order, not by id: 0, 1, 2, 21, 15.
        return new PageItem[]{colorPage, fontPage, backgroundPage, cardSizePage, shadowPage};
    }
}
