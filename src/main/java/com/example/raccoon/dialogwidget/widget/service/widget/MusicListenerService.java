/*
 * Lets widgets read and control media playback from other apps through their media sessions, using
 * a notification listener because the session manager requires an enabled listener component.
 * onCreate stores the session manager and the listener component in static fields and subscribes
 * to active-session changes, each of which refreshes all music cards. A widget button calls
 * sendCommand, which checks notification access and then starts the service with the player
 * package, action code and widget. onStartCommand uses registerSession to find that player's
 * controller and to attach a per-widget callback that refreshes the widget when metadata or
 * playback state changes. It then sends previous, play/pause or next. If no session matches, it
 * launches the player app.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.Pair;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.RemoteCardType;

public class MusicListenerService extends NotificationListenerService implements MediaSessionManager.OnActiveSessionsChangedListener {
    /**
     * Static so that the static registerSession can reach it; it stays null until onCreate runs.
     */
    public static MediaSessionManager sessionManager;
    public static ComponentName listenerComponent;
    /**
     * The controller and callback registered for each widget id, so that a new command replaces
     * the widget's callback instead of adding one more.
     */
    public static final Map<Long, Pair<MediaController, WidgetMediaCallback>> widgetCallbacks = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = (MediaSessionManager) getSystemService(Service.MEDIA_SESSION_SERVICE);
        listenerComponent = new ComponentName(getPackageName(), MusicListenerService.class.getName());
        // Session-change callbacks work only while listenerComponent is an enabled notification
        // listener; sendCommand checks this before starting the service.
        sessionManager.addOnActiveSessionsChangedListener(this, listenerComponent);
    }

    /**
     * 发送手动命令，可以控制音乐
     * @param pkg 播放器包名
     * @param action 0 上一首 1暂停/播放 2下一首
     */
    public static void sendCommand(String pkg, int action,AppWidget appWidget) {
        // Without notification access the service cannot read sessions (onCreate would throw), so
        // the access settings open instead.
        String granted = Settings.Secure.getString(App.context.getContentResolver(), "enabled_notification_listeners");
        // The setting lists the enabled listeners as flattened component names separated by
        // colons, so a substring match on this service's flattened name tells whether access is
        // granted.
        if (granted == null || !granted.contains(new ComponentName(App.context, MusicListenerService.class).flattenToString())) {
            FrameWorkWidget.showToast("\u8bf7\u5f00\u542f\u901a\u77e5\u4f7f\u7528\u6743");
            // FLAG_ACTIVITY_NEW_TASK is required because App.context is not an activity.
            App.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // Delivers the package, action and widget to onStartCommand. The service is created first
        // if needed, which sets sessionManager.
        App.context.startService(new Intent(App.context, MusicListenerService.class)
                .putExtra("pkg", pkg)
                .putExtra("action", action)
                .putExtra("AW_PROVIDER_WIDGET_DATA",appWidget));
    }

    /**
     * Returns the first active controller whose package equals pkg. Returns null if the service
     * has not been created or no session matches. Each call replaces appWidget's callback with a
     * fresh one on the match.
     */
    public static MediaController registerSession(String pkg,AppWidget appWidget) {
        if (sessionManager == null) return null;
        // Only controllers that the listener component is allowed to see are returned.
        List<MediaController> controllerList = sessionManager.getActiveSessions(listenerComponent);
        MediaController target = null;
        for (MediaController con : controllerList) {
            // Takes only the first session of the package; later sessions of the same app are
            // ignored.
            if (con.getPackageName().equals(pkg)) {
                target = con;
                WidgetMediaCallback callback = new WidgetMediaCallback(appWidget);
                try {
                    // put returns the widget's earlier pair, and its callback is removed from that
                    // earlier controller. The earlier controller may belong to another session or
                    // player, so the callback is removed there and not from con.
                    Pair<MediaController, WidgetMediaCallback> old = widgetCallbacks.put(appWidget.getId(), new Pair<>(con, callback));
                    if (old != null) {
                        old.first.unregisterCallback(old.second);
                    }
                    con.registerCallback(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return target;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        // Any added or removed session refreshes all music cards; the list passed in is not used.
        FrameWorkWidget.refreshWidgets(RemoteCardType.MUSIC.typeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the session-change callbacks that onCreate registered.
        sessionManager.removeOnActiveSessionsChangedListener(this);
    }

    /**
     * 0、上一首
     * 1、播放/暂停
     * 2、下一首
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which carries no command.
        if (intent == null) return START_STICKY;
        String pkg = intent.getStringExtra("pkg");
        // -1 matches no case of the switch below, so a missing action only registers the session.
        int action = intent.getIntExtra("action", -1);
        if (TextUtils.isEmpty(pkg)) return START_STICKY;
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        MediaController controller = registerSession(pkg, appWidget);
        // No active session for the package: the player is launched instead, and this command is
        // dropped.
        if (controller == null) {
            if (TextUtils.isEmpty(pkg)) return START_STICKY;
            try {
                Intent launchIntent = App.context.getPackageManager().getLaunchIntentForPackage(pkg);
                // If the package has no launch intent, the call throws, and the catch shows a
                // toast instead.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.context.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
                FrameWorkWidget.showToast("\u672a\u627e\u5230\u5a92\u4f53\u64ad\u653e\u5668\uff0c\u6b63\u5728\u5c1d\u8bd5\u542f\u52a8");
            }
            return START_STICKY;
        }
        switch (action) {
            case 0:controller.getTransportControls().skipToPrevious();break;
            case 1:{
                // With no playback state, nothing is sent. A state of STATE_PLAYING pauses; any
                // other state (paused, stopped, buffering) sends play.
                PlaybackState state = controller.getPlaybackState();
                if (state != null) {
                    if (state.getState() == PlaybackState.STATE_PLAYING) {
                        controller.getTransportControls().pause();
                    } else {
                        controller.getTransportControls().play();
                    }
                }
            }break;
            case 2:controller.getTransportControls().skipToNext();break;
        }
        return START_STICKY;
    }

    /**
     * Holds the widget whose card is redrawn when this controller's session changes. One instance
     * is registered per widget through widgetCallbacks.
     */
    public static class WidgetMediaCallback extends MediaController.Callback {
        public AppWidget widget;

        public WidgetMediaCallback(AppWidget appWidget) {
            super();
            widget = appWidget;
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            super.onAudioInfoChanged(info);
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            super.onExtrasChanged(extras);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            super.onMetadataChanged(metadata);
            // A null metadata is ignored; any non-null change redraws only this widget.
            if (metadata != null) {
                FrameWorkWidget.refreshWidget(widget);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            // Every playback state change redraws the widget, including a null state.
            FrameWorkWidget.refreshWidget(widget);
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            super.onQueueChanged(queue);
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            super.onQueueTitleChanged(title);
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
        }
    }
}
