/*
 * Supplies the five tab pages of one widget design menu: color, font, avatar, content source and
 * share. Each page is created with a numeric id, an optional title and a builder whose
 * buildContent adds one view per editor item to the page's group. Every item on a page is given
 * the same TabContainer. The widget argument is not read here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class ColorMenuProvider implements ItemProvider {
    public ColorMenuProvider() {
    }

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // Items are added to the group in the listed order, with the widget preview first.
        PageItem colorPage = PageItem.create(context, 0, "颜色", new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new WidgetPreviewView(container)).createView());
                group.addView((new BubbleColorSeekItem(container)).createView());
                group.addView((new BackgroundColorItem(container)).createView());
                // WidgetStyleView is also added by StyleMenuProvider, so changes to it affect both
                // menus.
                group.addView((new WidgetStyleView(container)).createView());
            }
        });
        PageItem fontPage = PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new FontColorItem(container)).createView());
                group.addView((new FontSizeSeekItem(container)).createView());
                group.addView((new FontStyleItem(container)).createView());
                group.addView((new FontOptionItem(container)).createView());
            }
        });
        PageItem avatarPage = PageItem.create(context, 8, "头像", new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new AvatarItem(container)).createView());
                group.addView((new AvatarOptionItem(container)).createView());
            }
        });
        // The source and share pages use the create overload that takes no title string.
        PageItem sourcePage = PageItem.create(context, 11, new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new ContentSourceItem(container)).createView());
                group.addView((new ItemData(container)).createView());
                group.addView((new ImageItem(container)).createView());
            }
        });
        PageItem sharePage = PageItem.create(context, 15, new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new ShareItem(container)).createView());
            }
        });
        // Pages are returned in this array order, which differs from the order of their ids (0, 1,
        // 8, 11, 15).
        return new PageItem[]{colorPage, fontPage, avatarPage, sourcePage, sharePage};
    }
}
