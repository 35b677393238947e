package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of CLIPBOARD: the list with sample snippets, or a widget with its stored ones (ClipboardDataLoader).
 */
public class ClipboardConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetFeature().setClipboardTitle("粘贴板");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<ClipboardItem> items = new ArrayList<>();
        for (String title : new String[]{"取件码 3-2-1108", "家里的无线网密码 12345678"}) {
            ClipboardItem item = new ClipboardItem();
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
        setRows(view, widget, ClipboardDataLoader.loadItems(widget.getWidgetFeature()), false);
        return view;
    }

    /**
     * Shows one ClipboardItemView per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<ClipboardItem> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (ClipboardItem item : items) {
            ClipboardItemView row = new ClipboardItemView(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.lvClipboard);
        listView.setAdapter(new ItemAdapter(rows));
    }
}
