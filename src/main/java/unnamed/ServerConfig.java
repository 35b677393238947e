/*
 * Each constant carries what a foreground service needs to post its notification: channel id and
 * name, importance and a notification id.
 */
package unnamed;

import android.app.NotificationManager;

/**
 * The notification channel and notification id of each foreground service. Low importance: the
 * notification shows without sound or pop-up.
 */
public enum ServerConfig {
    /**
     * The notification ids differ, so the two services' notifications are kept apart instead of
     * one replacing the other.
     */
    WIDGET_CLICK_SERVER("widget_click_server", "微件交互服务", NotificationManager.IMPORTANCE_LOW, 1001),
    KEEP_SERVER("keep_server", "Keep更新服务", NotificationManager.IMPORTANCE_LOW, 1002);

    public final String channelId;
    public final String channelName;
    public final int importance;
    public final int notificationId;

    ServerConfig(String channelId, String channelName, int importance, int notificationId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance;
        this.notificationId = notificationId;
    }
}
