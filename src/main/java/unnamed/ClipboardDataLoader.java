/*
 * Backs the clipboard widget's list. loadData reads the widget's snippets through loadItems, trims
 * them to the style's listSize and stores the result in items. newRow makes one ClipboardItemView
 * per row on the application context.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * One ClipboardItemView row per snippet of the widget (ClipboardItem.guid is the feature's
 * todoId, as ClipboardAddListener files it), newest first, at most the style's listSize.
 */
public class ClipboardDataLoader extends BaseRemoteViewsFactory<ClipboardItem> {

    public ClipboardDataLoader(Intent intent) {
        super(intent);
    }

    public static List<ClipboardItem> loadItems(WidgetFeature feature) {
        return LitePal.where("guid = ?", String.valueOf(feature.getTodoId()))
                .order("createtime desc").find(ClipboardItem.class);
    }

    @Override
    public void loadData() {
        List<ClipboardItem> list = loadItems(appWidget.getWidgetFeature());
        // listSize rows at most; 0 shows them all.
        int size = appWidget.getWidgetStyle().getListSize();
        // The sublist is copied because subList is only a view of the full list. For example, 8
        // snippets with listSize 5 keep the first 5, and with listSize 8 or more the list is used
        // as is.
        items = size > 0 && list.size() > size ? new ArrayList<>(list.subList(0, size)) : list;
    }

    @Override
    public ClipboardItemView newRow() {
        return new ClipboardItemView(App.context, appWidget);
    }
}
