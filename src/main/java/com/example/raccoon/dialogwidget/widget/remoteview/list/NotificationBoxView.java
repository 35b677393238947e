package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.widget.NotificationBoxListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.NotificationStore;
import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The notifications NotificationBoxListenerService kept (NotificationStore), newest first, with a
 * button that clears them. Without notification access the empty icon opens its settings.
 */
public class NotificationBoxView extends WidgetRemoteViews {
    public NotificationBoxView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_notification_box);
    }

    /**
     * True when the user has granted the listener service notification access.
     */
    public static boolean isListenerEnabled() {
        String granted = Settings.Secure.getString(App.context.getContentResolver(), "enabled_notification_listeners");
        return granted != null && granted.contains(
                new ComponentName(App.context, NotificationBoxListenerService.class).flattenToString());
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvNotification);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivNotificationClear:
                NotificationStore.items.clear();
                FrameWorkWidget.refreshWidgets(RemoteCardType.NOTIFICATION_BOX.typeId);
                break;
            case R.id.ivNotificationEmpty:
                if (isListenerEnabled()) {
                    FrameWorkWidget.refreshWidget(widget);
                } else {
                    FrameWorkWidget.showToast("请开启通知使用权");
                    App.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setTextOrDefault(R.id.tvNotificationMsg, widgetFeature.getChatContent(), "通知盒子");
        setTextColorFromHex(R.id.tvNotificationMsg, widgetStyle.getFontColor());
        setImageTint(R.id.ivNotificationIcon, R.drawable.vector_notifications, widgetStyle.getFontColor());
        setImageTint(R.id.ivNotificationClear, R.drawable.vector_delete, widgetStyle.getFontColor());
        setImageTint(R.id.ivNotificationEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        setItemIntent(R.id.lvNotification, new Intent());
        setClickIntent(R.id.ivNotificationClear, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.lvNotification, new Intent(App.context, NotificationBoxService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivNotificationEmpty, new Intent());
        setEmptyView(R.id.lvNotification, R.id.ivNotificationEmpty);
    }
}
