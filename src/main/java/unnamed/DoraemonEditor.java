package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the Doraemon decoration: bubble colour, font and text size, the text and the padding of
 * the figure.
 */
public class DoraemonEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new WidgetPreviewView(tabContainer).createView());
                        container.addView(new ColorInputHost(tabContainer).createView());
                        container.addView(new OpacityItem(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new FontColorPage(tabContainer).createView());
                        container.addView(new ColorPanel(tabContainer).createView());
                        container.addView(new DoraemonFontSizeItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 11, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new ChatContentItem(tabContainer).createView());
                        container.addView(new PaddingSeekBarListener(tabContainer).createView());
                    }
                })
        };
    }
}
