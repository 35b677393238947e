/*
 * Supplies six editor tabs for a widget, using the same PageItem pattern as the default factory.
 * The font tab here also adds font style and seek bar items. There is also an image display tab
 * (id 14) and an alignment tab (id 3) holding text and author gravity panels. The shadow tab comes
 * last. Each builder constructs its items with the tab's container and appends their views in call
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class SettingsPageFactory implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, final AppWidget designAppWidget) {
        // This tab is built the same way as the color tab of the default factory: preview, color
        // input, then opacity.
        PageItem colorPage = PageItem.create(context, 0,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new WidgetPreviewView(container).createView());
                        layout.addView(new ColorInputHost(container).createView());
                        layout.addView(new OpacityItem(container).createView());
                    }
                });
        PageItem fontPage = PageItem.create(context, 1, "字体",
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        // The first two font items match the default factory; the style and seek
                        // bar items are appended below them in this order.
                        layout.addView(new FontColorPage(container).createView());
                        layout.addView(new ColorPanel(container).createView());
                        layout.addView(new FontStyleItem(container).createView());
                        layout.addView(new SeekBarSettingItem(container).createView());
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
        // Id 14 holds only the image display panel and is created without a title string.
        PageItem imageShowPage = PageItem.create(context, 14,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new ImgShowPanel(container).createView());
                    }
                });
        PageItem gravityPage = PageItem.create(context, 3,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        // Text and author gravity panels share the tab's container, with the text
                        // panel added first.
                        layout.addView(new TextGravityPanel(container).createView());
                        layout.addView(new AuthorGravityPanel(container).createView());
                    }
                });
        // The shadow tab reuses id 15, as in the default factory.
        PageItem shadowPage = PageItem.create(context, 15,
                new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, PageItem.TabContainer container) {
                        layout.addView(new ShadowItem(container).createView());
                    }
                });
        // Pages are returned in this order regardless of id: imageShowPage with id 14 comes before
        // gravityPage with id 3.
        return new PageItem[]{colorPage, fontPage, backgroundPage, imageShowPage, gravityPage, shadowPage};
    }
}
