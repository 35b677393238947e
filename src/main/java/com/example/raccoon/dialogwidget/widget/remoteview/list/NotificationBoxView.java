/*
 * Shows the notification card: the header uses the feature's chat content or "通知盒子" with a delete
 * button, and the rows come from NotificationBoxService. The delete button empties the static
 * NotificationStore.items list and then redraws every widget of the notification-box type, not
 * only this one. A tap on the empty icon redraws when notification access is granted and otherwise
 * opens the listener settings; other taps redraw this widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.service.widget.NotificationBoxListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.NotificationStore;
import unnamed.RemoteCardType;

/**
 * The notifications NotificationBoxListenerService kept (NotificationStore), newest first, with a
 * button that clears them. Without notification access the empty icon opens its settings.
 */
public class NotificationBoxView extends ListCardView {
    public NotificationBoxView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_notification_box, R.id.lvNotification, R.id.ivNotificationEmpty);
    }

    /**
     * True when the user has granted the listener service notification access.
     */
    public static boolean isListenerEnabled() {
        // The secure setting holds the enabled listeners as flattened component names. Checking
        // that string for this service's flattened name gives true when it is among them, and a
        // null setting means no listener is enabled, so the result is false.
        String granted = Settings.Secure.getString(App.context.getContentResolver(), "enabled_notification_listeners");
        return granted != null && granted.contains(
                new ComponentName(App.context, NotificationBoxListenerService.class).flattenToString());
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
                    // FLAG_ACTIVITY_NEW_TASK is needed because the app context, not an activity,
                    // starts the settings screen.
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
    public void updateContent() {
        setListHeader(R.id.tvNotificationMsg, widget.getWidgetFeature().getChatContent(), "通知盒子", R.id.ivNotificationIcon,
                R.drawable.vector_notifications, R.id.ivNotificationClear, R.drawable.vector_delete);
        setListAdapter(R.id.ivNotificationClear, NotificationBoxService.class);
    }
}
