/*
 * Loads one widget's to-dos from LitePal and creates a row view for each. The base factory calls
 * loadData for the list and newRow for each row.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.litepal.LitePal;

/**
 * One ToDoItemView row per to-do of the widget's list (ToDoItem.guid is the feature's todoId),
 * oldest first.
 */
public class ToDoDataLoader extends BaseRemoteViewsFactory<ToDoItem> {

    public ToDoDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        items = LitePal.where("guid = ?", String.valueOf(appWidget.getWidgetFeature().getTodoId()))
                .order("createtime asc").find(ToDoItem.class);
    }

    @Override
    public ToDoItemView newRow() {
        return new ToDoItemView(App.context, appWidget);
    }
}
