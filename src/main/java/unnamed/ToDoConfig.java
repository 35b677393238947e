/*
 * Describes the to-do list widget for previews. It passes the list view id to ListConfig, sets
 * sample text on the feature, builds three sample items and creates the loader that real widgets
 * use.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of TODO: the list with sample to-dos, or a widget with its stored ones (ToDoDataLoader).
 */
public class ToDoConfig extends ListConfig<ToDoItem> {

    public ToDoConfig() {
        super(R.id.lvToDoList);
    }

    @Override
    public void setSample(AppWidget widget) {
        // Only the feature's chat content is set on the sample; the other sample values are left
        // as they are.
        widget.getWidgetFeature().setChatContent("待办清单");
    }

    @Override
    public List<ToDoItem> sampleItems() {
        // The sample items are built in memory and never saved, so they have only a title: no guid
        // and no stored id.
        List<ToDoItem> items = new ArrayList<>();
        for (String title : new String[]{"买一箱干脆面", "给妈妈打电话", "周五前交周报"}) {
            ToDoItem item = new ToDoItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }

    @Override
    public BaseRemoteViewsFactory<ToDoItem> newLoader(Intent intent) {
        return new ToDoDataLoader(intent);
    }
}
