package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ToDoEditActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * One to-do: its title. A tap opens the to-do's edit screen.
 */
public class ToDoItemView extends BaseWidgetItemView<ToDoItem> {

    public ToDoItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_todo);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.todo_item_title, itemData.getTitle());
        setTextColorFromHex(R.id.todo_item_title, style.getFontColor());
        setClickIntent(R.id.todo_item_title, new Intent()
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("APPWIDGET_TODO_ITEM_ID", itemData.getId()));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        ToDoEditActivity.launch(intent);
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
    }
}
