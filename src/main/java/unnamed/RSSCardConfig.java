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
 * Preview factory of RSS_CARD: the feed card with sample entries, or a widget with its stored entries (RSSDataLoader).
 */
public class RSSCardConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetStyle().setBubbleColor("#ffffff");
        widget.getWidgetStyle().setFontColor("#37474f");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<RSSItem> items = new ArrayList<>();
        items.add(new RSSItem().setTitle("秋天第一杯奶茶的正确打开方式").setRssTitle("生活志"));
        items.add(new RSSItem().setTitle("三分钟读懂本周财经要闻").setRssTitle("财经周刊"));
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
        setRows(view, widget, RSSConfig.loadItems(widget), false);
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
        AbsListView listView = view.findViewById(R.id.lvRssCard);
        listView.setAdapter(new ItemAdapter(rows));
    }
}
