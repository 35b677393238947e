/*
 * Builds the five tabs of the widget design screen. Each PageItem is created with a number, an
 * optional title and a TabContentBuilder. When a tab's content is built, the builder adds its
 * items' views to the content group in a fixed order, and each item receives the tab container.
 * The page numbers are passed in the order 0, 1, 8, 3, 6.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class WidgetTabProvider implements ItemProvider {
	@Override
	public PageItem[] getPages(final Context context, final AppWidget appWidget) {
		// The tabs with numbers 0 and 6 use the create overload without a title; the other three
		// pass a title string.
		return new PageItem[]{PageItem.create(context, 0, new PageItem.TabContentBuilder() {
			@Override
			public void buildContent(ViewGroup content, PageItem.TabContainer parent) {
				// Items appear in the order they are added: preview first, then color input, then
				// opacity.
				content.addView(new WidgetPreviewView(parent).createView());
				content.addView(new ColorInputHost(parent).createView());
				content.addView(new OpacityItem(parent).createView());
			}
		}), PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
			@Override
			public void buildContent(ViewGroup content, PageItem.TabContainer parent) {
				// FontColorPage is added ahead of the color panel, the font options and the seek
				// bar, so its color buttons come first on this tab.
				content.addView(new FontColorPage(parent).createView());
				content.addView(new ColorPanel(parent).createView());
				content.addView(new FontOptionItem(parent).createView());
				content.addView(new SeekBarSettingItem(parent).createView());
			}
		}), PageItem.create(context, 8, "头像", new PageItem.TabContentBuilder() {
			@Override
			public void buildContent(ViewGroup content, PageItem.TabContainer parent) {
				// The avatar item is added first and is followed by its option list.
				content.addView(new AvatarItem(parent).createView());
				content.addView(new AvatarOptionItem(parent).createView());
			}
		}), PageItem.create(context, 3, "排版", new PageItem.TabContentBuilder() {
			@Override
			public void buildContent(ViewGroup content, PageItem.TabContainer parent) {
				// The direction item is added ahead of the layout item.
				content.addView(new DirectionItem(parent).createView());
				content.addView(new LayoutItem(parent).createView());

			}
		}), PageItem.create(context, 6, new PageItem.TabContentBuilder() {
			@Override
			public void buildContent(ViewGroup content, PageItem.TabContainer parent) {
				// The extra item is added first and is followed by its option list.
				content.addView(new ExtraItem(parent).createView());
				content.addView(new ExtraOptionItem(parent).createView());
			}
		})};
	}
}
