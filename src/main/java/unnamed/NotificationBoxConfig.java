/*
 * Preview setup for the notification box: a dark bubble with white text, two made-up notifications
 * as samples, and NotificationBoxDataLoader as the loader, so stored widgets show what the store
 * holds.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of NOTIFICATION_BOX: the box with sample notifications, or a widget with the kept ones (NotificationStore).
 */
public class NotificationBoxConfig extends ListConfig<NotificationItem> {

    public NotificationBoxConfig() {
        super(R.id.lvNotification);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetStyle().setBubbleColor("#263238");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
    }

    @Override
    public List<NotificationItem> sampleItems() {
        List<NotificationItem> items = new ArrayList<>();
        // Sample times are relative to now. The first shows the current time; the second is 20 ×
        // 60 × 1000 = 1,200,000 ms, i.e. twenty minutes, earlier.
        long now = StringUtils.currentTime();
        // Both samples have no icons, so their rows fall back to an icon-pack icon or the default
        // icon; their keys are not in NotificationStore.
        items.add(new NotificationItem("sample_1", "com.tencent.mm", "小明", "晚上一起吃饭吗？", null, null, now));
        items.add(new NotificationItem("sample_2", "com.taobao.taobao", "快递提醒", "您的包裹已到达驿站", null, null, now - 20 * 60 * 1000L));
        return items;
    }

    @Override
    public BaseRemoteViewsFactory<NotificationItem> newLoader(Intent intent) {
        return new NotificationBoxDataLoader(intent);
    }
}
