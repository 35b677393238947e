package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of RSS: the feed list with sample entries, or a widget with its stored entries (RSSDataLoader).
 */
public class RSSConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetFeature().setChatContent("RSS订阅");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<RSSItem> items = new ArrayList<>();
        items.add(new RSSItem().setTitle("在家也能做的十道快手菜").setRssTitle("下厨房"));
        items.add(new RSSItem().setTitle("今年最值得期待的五部电影").setRssTitle("豆瓣电影"));
        items.add(new RSSItem().setTitle("一周科技新闻回顾").setRssTitle("科技日报"));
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
     * Shows one RSSItemView per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<RSSItem> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (RSSItem item : items) {
            RSSItemView row = new RSSItemView(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.scvHotWords);
        listView.setAdapter(new ItemAdapter(rows));
    }

    public static List<RSSItem> loadItems(AppWidget widget) {
        RSSDataLoader loader = new RSSDataLoader(new Intent());
        loader.appWidget = widget;
        loader.loadData();
        return loader.items;
    }
}
