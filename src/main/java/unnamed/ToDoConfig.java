package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of TODO: the list with sample to-dos, or a widget with its stored ones (ToDoDataLoader).
 */
public class ToDoConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetFeature().setChatContent("待办清单");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<ToDoItem> items = new ArrayList<>();
        for (String title : new String[]{"买一箱干脆面", "给妈妈打电话", "周五前交周报"}) {
            ToDoItem item = new ToDoItem();
            item.setTitle(title);
            items.add(item);
        }
        setRows(view, widget, items, true);
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        return view;
    }

    /**
     * The given widget with its stored rows; null when it cannot be built.
     */
    @Override
    public View createView(AppWidget widget) {
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
        if (view == null) {
            return null;
        }
        setRows(view, widget, loadItems(widget), false);
        return view;
    }

    /**
     * Shows one ToDoItemView per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<ToDoItem> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (ToDoItem item : items) {
            ToDoItemView row = new ToDoItemView(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.lvToDoList);
        listView.setAdapter(new ItemAdapter(rows));
    }

    public static List<ToDoItem> loadItems(AppWidget widget) {
        ToDoDataLoader loader = new ToDoDataLoader(new Intent());
        loader.appWidget = widget;
        loader.loadData();
        return loader.items;
    }
}
