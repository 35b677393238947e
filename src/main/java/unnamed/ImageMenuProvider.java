/*
 * Supplies the image menu's two tabs. The first is titled 图片 and stacks the avatar, crop and style
 * items in that order. The second is created with 16 and holds the setting for the app opened when
 * the image is tapped. Each item is built against the tabContainer passed to its own tab's
 * builder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class ImageMenuProvider implements ItemProvider {
    @Override
    public PageItem[] getPages(final Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.create(context, 2, "图片", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new AvatarItem(tabContainer).createView());
                        container.addView(new ImageCropView(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 16, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        // createViewWithTitle gives this item its own heading, unlike the untitled
                        // items on the first tab.
                        container.addView(new WeatherAppSetting(tabContainer).createViewWithTitle("设置点击图片跳转的APP"));
                    }
                })
        };
    }
}
