/*
 * Supplies a single untitled style page that holds the preset, size and widget style editors; the
 * widget argument is not read.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class StyleMenuProvider implements ItemProvider {
    public StyleMenuProvider() {
    }

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        // Uses id 1, the same id ColorMenuProvider gives its font page, and adds the
        // WidgetStyleView that the color menu also shows.
        PageItem stylePage = PageItem.create(context, 1, new PageItem.TabContentBuilder() {
            @Override
            public void buildContent(ViewGroup group, PageItem.TabContainer container) {
                group.addView((new StylePresetItem(container)).createView());
                group.addView((new StyleSizeItem(container)).createView());
                group.addView((new WidgetStyleView(container)).createView());
            }
        });
        return new PageItem[]{stylePage};
    }
}
