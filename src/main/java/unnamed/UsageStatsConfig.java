package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of CARD_USAGE_STATS: the usage grid with sample apps, or a widget with today's usage (UsageStatusDataLoader).
 */
public class UsageStatsConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetStyle().setBubbleColor("#455a64");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<AppUsageInfo> items = new ArrayList<>();
        items.add(new AppUsageInfo("微信", "com.tencent.mm", null, 2 * 60 * 60 * 1000L + 25 * 60 * 1000L));
        items.add(new AppUsageInfo("哔哩哔哩", "tv.danmaku.bili", null, 48 * 60 * 1000L));
        items.add(new AppUsageInfo("网易云音乐", "com.netease.cloudmusic", null, 31 * 60 * 1000L));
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
     * Shows one AppUsageWidgetViews per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<AppUsageInfo> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (AppUsageInfo item : items) {
            AppUsageWidgetViews row = new AppUsageWidgetViews(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.gvUsage);
        listView.setAdapter(new ItemAdapter(rows));
    }

    public static List<AppUsageInfo> loadItems(AppWidget widget) {
        UsageStatusDataLoader loader = new UsageStatusDataLoader(new Intent());
        loader.appWidget = widget;
        loader.loadData();
        return loader.items;
    }
}
