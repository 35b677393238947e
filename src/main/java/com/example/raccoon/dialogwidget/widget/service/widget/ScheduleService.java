package com.example.raccoon.dialogwidget.widget.service.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * Hands widgets an update: AW_PROVIDER_FORCE_UPDATE goes to each widget view's onForceUpdate,
 * AW_PROVIDER_CLICK_UPDATE to onClickUpdate, any other action (or none: the periodic update) to
 * onUpdate.
 */
public class ScheduleService extends Service {

    public static final String EXTRA_APP_WIDGET_IDS = "appWidgetIds";

    public static void start(int[] appWidgetIds, String action) {
        Intent intent = new Intent(App.context, ScheduleService.class)
                .setAction(action)
                .putExtra(EXTRA_APP_WIDGET_IDS, appWidgetIds);
        App.context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int[] ids = intent.getIntArrayExtra(EXTRA_APP_WIDGET_IDS);
            for (int appWidgetId : ids == null ? new int[0] : ids) {
                AppWidget widget = AppWidget.findByAppWidgetId(appWidgetId, true);
                if (widget != null && FrameWorkWidget.isWidgetExist(appWidgetId)) {
                    dispatch(FrameWorkWidget.getWidgetView(this, widget), intent);
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static void dispatch(WidgetRemoteViews view, Intent intent) {
        String action = intent.getAction() == null ? "" : intent.getAction();
        switch (action) {
            case "AW_PROVIDER_FORCE_UPDATE":
                view.onForceUpdate(intent);
                break;
            case "AW_PROVIDER_CLICK_UPDATE":
                view.onClickUpdate(intent);
                break;
            default:
                view.onUpdate(intent, RemoteCardType.getTypeFromID(view.widget.getAppWidgetType()));
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
