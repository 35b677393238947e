/*
 * Builds the five setting tabs for this widget editor as PageItems, in the order they appear in
 * the returned array. Each PageItem.create call gets the context, a number and, for three tabs, a
 * title string. It also gets an anonymous builder whose buildContent stacks setting views into the
 * tab's container. No views are created here; they are created only when PageItem invokes
 * buildContent, each one constructed with the tabContainer handed to that builder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class EditorTabFactory implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        // A new array and new builders are made on every call, so repeated calls share no view
        // instances.
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // Views are appended in this order, so the preview sits at the top of the
                        // tab and the style view sits at the bottom.
                        container.addView(new WidgetPreviewView(tabContainer).createView());
                        container.addView(new ColorInputHost(tabContainer).createView());
                        container.addView(new OpacityItem(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // The font tab stacks two color views above two seek-bar style views,
                        // following the same construct-then-createView pattern.
                        container.addView(new FontColorPage(tabContainer).createView());
                        container.addView(new ColorPanel(tabContainer).createView());
                        container.addView(new FontSizeSeekItem(tabContainer).createView());
                        container.addView(new SeekBarSettingItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 8, "头像", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new AvatarItem(tabContainer).createView());
                        container.addView(new AvatarPreviewItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 3, "排版", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // The layout tab holds only the direction and layout items.
                        container.addView(new DirectionItem(tabContainer).createView());
                        container.addView(new LayoutItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 6, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new WidgetPaddingItem(tabContainer).createView());
                        container.addView(new TextGravityPanel(tabContainer).createView());
                    }
                })
        };
    }
}
