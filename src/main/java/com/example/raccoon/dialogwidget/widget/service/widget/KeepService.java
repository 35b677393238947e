/*
 * Runs a sticky foreground service whose running state follows the "keep_service" preference,
 * which defaults to on. updateKeepService starts or stops it. onCreate posts the required
 * foreground notification; tapping it opens this app's settings for that notification channel.
 * onCreate then registers a receiver for date, screen and battery broadcasts. A date change
 * refreshes every widget. A battery change copies the battery extras into the shared
 * BlockBatteryView instance and refreshes battery cards. onDestroy undoes the notification and the
 * receiver registration.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockBatteryView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Map;

import unnamed.RemoteCardType;
import unnamed.ServerConfig;
import unnamed.StoragePaths;
import unnamed.WidgetCache;

public class KeepService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates a sticky service after killing it, possibly with a null intent; the
        // intent is never read here, so that case needs no handling.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }

    /**
     * Call again whenever the "keep_service" preference changes. With the preference on, repeated
     * calls reach onStartCommand again, but onCreate runs only once per service instance.
     */
    public static void updateKeepService() {
        SharedPreferences preferences = App.context.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE);
        // Defaults to true, so the service runs until the user turns the preference off.
        boolean keep = preferences.getBoolean("keep_service", true);
        if (keep) {
            Intent it = new Intent(App.context, KeepService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a service started this way must call startForeground within a short
                // time, which onCreate does.
                App.context.startForegroundService(it);
            } else {
                App.context.startService(it);
            }
        } else {
            Intent it = new Intent(App.context, KeepService.class);
            // Stopping the service runs onDestroy, which unregisters the receiver.
            App.context.stopService(it);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServerConfig serverConfig = ServerConfig.KEEP_SERVER;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        NotificationChannel channel = null;
        // Notification channels exist only from API 26. Below that, a null channel is passed to
        // createNotificationChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(serverConfig.channelId, serverConfig.channelName, serverConfig.importance);
        }
        // Creating a channel that already exists with the same id does not add a second one, so
        // recreating the service is harmless.
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, serverConfig.channelId);
        String pkg = getPackageName();
        int uid = getApplicationInfo().uid;
        // Request code 1 together with FLAG_UPDATE_CURRENT lets a later onCreate replace the
        // extras of the same pending intent. The package is passed both under the Settings
        // constants and under plain "app_package"/"app_uid" keys, so the settings screen finds the
        // app whichever keys it reads.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 1,
                new Intent()
                        .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, serverConfig.channelId)
                        .putExtra("app_package", pkg)
                        .putExtra("app_uid", uid),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentTitle("\u4f1a\u8bdd\u5fae\u4ef6\u00b7Keep\u66f4\u65b0\u670d\u52a1\u6b63\u5728\u8fd0\u884c");
        notificationBuilder.setContentText("\u70b9\u51fb\u9690\u85cf\u3010Keep\u66f4\u65b0\u670d\u52a1\u3011\u901a\u77e5");
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.ic_vector_notification_icon);
        // Uses the same notification id that onDestroy cancels.
        startForeground(serverConfig.notificationId, notificationBuilder.build());

        // Screen on/off broadcasts are delivered only to receivers registered at runtime, which is
        // why these actions are not declared statically. Battery-changed is sticky, so the current
        // battery state arrives as soon as the receiver is registered.
        receiver = new SystemEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Written in onCreate and read in onDestroy; it must be the same instance for
     * unregisterReceiver to succeed.
     */
    public SystemEventReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServerConfig serverConfig = ServerConfig.KEEP_SERVER;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The null tag matches startForeground, which posts without a tag.
        notificationManager.cancel(null, serverConfig.notificationId);
        // Must pair with the registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver);
        stopForeground(true);
    }

    public class SystemEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // A null action becomes "", which matches no case, so actionInt stays -1 and nothing
            // is done.
            String action = intent.getAction() == null ? "" : intent.getAction();
            int actionInt = -1;
            switch (action) {
                case Intent.ACTION_DATE_CHANGED:
                    actionInt = 1;
                    break;
                case Intent.ACTION_SCREEN_ON:
                    actionInt = 0;
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    actionInt = 2;
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    actionInt = 3;
                    break;
            }
            // Screen on (0) and screen off (2) are mapped but trigger no work.
            switch (actionInt) {
                case 0:
                    break;
                case 1:
                    FrameWorkWidget.updateAll();
                    break;
                case 2:
                    break;
                case 3:
                    //这里查找类型为电池的缓存，检查并修改
                    // Battery broadcasts are frequent, so the card is updated only when at least
                    // one cached widget has the battery block type.
                    boolean has = false;
                    // Scans every cached widget and stops at the first one whose type is the
                    // battery block.
                    for (Map.Entry<Integer, WidgetCache.CacheEntry> entry : WidgetCache.cache.entrySet()) {
                        if (entry.getValue().appWidgetType == RemoteCardType.BLOCK_BATTERY.typeId) {
                            has = true;
                            break;
                        }
                    }
                    if (has) {
                        // Missing extras fall back to 0 (technology to null). By the
                        // BatteryManager convention, temperature is in tenths of a degree Celsius,
                        // so 305 means 30.5 °C, and voltage is in millivolts.
                        int level = intent.getIntExtra("level", 0);
                        String technology = intent.getStringExtra("technology");
                        int voltage = intent.getIntExtra("voltage", 0);
                        int temperature = intent.getIntExtra("temperature", 0);
                        BlockBatteryView.instance.setTechnology(technology);
                        BlockBatteryView.instance.setBatCapacity(level + "");
                        BlockBatteryView.instance.setVoltage(voltage);
                        BlockBatteryView.instance.setTemperature(temperature);
                        BlockBatteryView.instance.setBatCapacity(level + "");
                        // Refreshes only the cards of the battery type, which then read the values
                        // just stored on the shared instance.
                        FrameWorkWidget.refreshWidgets(RemoteCardType.BLOCK_BATTERY.typeId);
                    }
                    break;
            }
        }
    }
}
