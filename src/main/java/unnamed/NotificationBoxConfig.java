package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of NOTIFICATION_BOX: the box with sample notifications, or a widget with the kept ones (NotificationStore).
 */
public class NotificationBoxConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetStyle().setBubbleColor("#263238");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<NotificationItem> items = new ArrayList<>();
        long now = StringUtils.currentTime();
        items.add(new NotificationItem("sample_1", "com.tencent.mm", "小明", "晚上一起吃饭吗？", null, null, now));
        items.add(new NotificationItem("sample_2", "com.taobao.taobao", "快递提醒", "您的包裹已到达驿站", null, null, now - 20 * 60 * 1000L));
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
        setRows(view, widget, NotificationBoxDataLoader.loadItems(), false);
        return view;
    }

    /**
     * Shows one NotificationItemView per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<NotificationItem> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (NotificationItem item : items) {
            NotificationItemView row = new NotificationItemView(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.lvNotification);
        listView.setAdapter(new ItemAdapter(rows));
    }
}
