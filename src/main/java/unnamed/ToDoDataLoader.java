package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * One ToDoItemView row per to-do of the widget's list (ToDoItem.guid is the feature's todoId),
 * oldest first.
 */
public class ToDoDataLoader extends BaseRemoteViewsFactory {

    public List<ToDoItem> items = new ArrayList<>();

    public ToDoDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        items = LitePal.where("guid = ?", String.valueOf(appWidget.getWidgetFeature().getTodoId()))
                .order("createtime asc").find(ToDoItem.class);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        ToDoItemView view = new ToDoItemView(App.context, appWidget);
        view.itemData = items.get(position);
        return view.build();
    }
}
