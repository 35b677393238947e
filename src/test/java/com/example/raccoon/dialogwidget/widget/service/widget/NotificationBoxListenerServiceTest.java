/*
 * Feeds StatusBarNotifications straight into onNotificationPosted and inspects
 * NotificationStore.items, a static map keyed by notification key. The map is cleared before each
 * test. Each stored entry is expected to hold the package, title, text, post time and content
 * intent of the latest post for its key. Posts from this app, the running-status one, and ones
 * with neither title nor text are expected to be skipped.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationItem;
import unnamed.NotificationStore;

/**
 * The notification box keeps other apps' notifications and skips the ones the service names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBoxListenerServiceTest {

    private NotificationBoxListenerService service;

    @Before
    public void createService() {
        NotificationStore.items.clear();
        service = Robolectric.buildService(NotificationBoxListenerService.class).create().get();
    }

    /**
     * Package, id, null tag, uid and user make up the key, so two posts with the same package and
     * id share one key. The post time is 1,000,000 plus id, so id 1 gives 1,000,001.
     */
    private static StatusBarNotification posted(String pkg, int id, String title, String text) {
        Context context = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(context, "chat")
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))
                .build();
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, notification,
                Process.myUserHandle(), null, 1_000_000L + id);
    }

    @Test
    public void aPostedNotificationIsStoredUnderItsKeyAndARepostReplacesIt() {
        StatusBarNotification first = posted("com.example.chat", 1, "张三", "晚上吃什么");
        service.onNotificationPosted(first);
        // Same package and id, so same key. This second post replaces the first, and its text is
        // the one stored.
        service.onNotificationPosted(posted("com.example.chat", 1, "张三", "火锅"));

        assertEquals(1, NotificationStore.items.size());
        NotificationItem item = NotificationStore.items.get(first.getKey());
        assertEquals("com.example.chat", item.pkg);
        assertEquals("张三", item.title);
        assertEquals("火锅", item.text);
        // Both posts use id 1, so both carry 1,000,000 + 1.
        assertEquals(1_000_001L, item.time);
        assertEquals(first.getNotification().contentIntent, item.contentIntent);
    }

    @Test
    public void ownEmptyAndRunningNotificationsAreSkipped() {
        service.onNotificationPosted(posted(RuntimeEnvironment.getApplication().getPackageName(), 2, "本应用", "消息"));
        service.onNotificationPosted(posted("com.example.sync", 3, "同步正在运行", "请稍候"));
        // Null title and null text: skipped as empty.
        service.onNotificationPosted(posted("com.example.empty", 4, null, null));

        assertEquals(0, NotificationStore.items.size());
        // A null title with text set is stored, so one of the two fields is enough.
        service.onNotificationPosted(posted("com.example.mail", 5, null, "新邮件"));
        assertFalse(NotificationStore.items.isEmpty());
        // The built notification sets no large icon, so the stored one is null.
        assertNull(NotificationStore.items.values().iterator().next().largeIcon);
    }
}
