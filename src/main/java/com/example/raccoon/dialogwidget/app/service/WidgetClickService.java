/*
 * Turns rapid repeated starts of this service, one per widget tap, into single, double or triple
 * click actions. Each onStartCommand shows a foreground notification, increments the shared
 * clickCount and posts a delayed check on the handler; the first check to run dispatches on the
 * count, cancels the other checks and resets the count. Subclasses supply onSingleClick and may
 * override getClickDelay or onThreeClick, while a double click opens the design screen.
 */
package com.example.raccoon.dialogwidget.app.service;

import android.app.NotificationChannel;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import unnamed.ActivityStack;
import unnamed.ServerConfig;
import unnamed.StoragePaths;

public abstract class WidgetClickService extends Service {
    public static final String logTag = WidgetClickService.class.getSimpleName();

    public Handler handler;
    /**
     * Shared by every pending check; it is only read and written on the main thread, where the
     * handler was created.
     */
    public int clickCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onThreeClick(Intent intent){
        Log.i(logTag, "onThreeClick: ");
    }

    public void openDesignActivity(Intent intent){
        try{
            // 结束已存在的设计界面
            ActivityStack.finishByClassName(WidgetDesignActivity.class.getName());

            // 打开app的界面
            Intent activityIntent = new Intent().setClassName(this, WidgetDesignActivity.class.getName());
            // The widget data is forwarded under the same extra key so the design screen receives
            // what the widget sent.
            AppWidget tempData = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            // NEW_TASK is required because the start comes from a Service, not an Activity.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("AW_PROVIDER_WIDGET_DATA", tempData);
            startActivity(activityIntent);
        }catch (Exception e) {e.printStackTrace();}
    }

    public abstract void onSingleClick(Intent intent);


    public int getClickDelay(){
        // Milliseconds; since the first tap's check runs first, the window is counted from the
        // first tap of a burst.
        return 250;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        ServerConfig config = ServerConfig.WIDGET_CLICK_SERVER;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        String channelId = config.channelId;
        CharSequence channelName = config.channelName;
        int importance = config.importance;
        // On Android O and later a channel built from the config is registered before the
        // notification uses its id.
        notificationManager.createNotificationChannel(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
            new NotificationChannel(channelId, channelName, importance) : null);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, config.channelId);
        builder.setContentTitle("会话微件交互服务启动");
        builder.setContentText("服务数秒后自动关闭");
        // 通知小图标的资源 ID
        builder.setSmallIcon(R.drawable.ic_notification);

        startForeground(config.notificationId, builder.build());

        clickCount++;

        // 延迟结束后按累计的点击次数分派
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = App.context.getSharedPreferences(
                        StoragePaths.settingName, MODE_PRIVATE);
                boolean doubleEnable = preferences.getBoolean("double_click", true);
                // Example: taps at 0 and 100 ms leave clickCount at 2 when the first check fires
                // at 250 ms, so the design screen opens. Double and triple actions also need the
                // double_click preference, which defaults to true; four or more taps do nothing.
                if (clickCount == 1) {
                    onSingleClick(intent);
                } else if (clickCount == 2 && doubleEnable) {
                    openDesignActivity(intent);
                } else if (clickCount == 3 && doubleEnable){
                    onThreeClick(intent);
                }

                // Removing all callbacks cancels the checks posted by later taps in this burst, so
                // a burst dispatches only once.
                if(handler != null){handler.removeCallbacksAndMessages(null); }
                clickCount = 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                } else {
                    stopService(new Intent(WidgetClickService.this, WidgetClickService.this.getClass()));
                }
            }
        }, getClickDelay());

        return START_STICKY;
    }
}
