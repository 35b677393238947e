/*
 * Collects other apps' posted notifications into NotificationStore and refreshes the
 * notification-box cards. Each posted notification first passes filters: the package must not be
 * in ignoredPackages, and the title and text must not both be empty. Notifications whose titles
 * contain certain words are also dropped. A notification that passes becomes a NotificationItem
 * with its key, package, title, text, icons, post time and content intent. That item is stored
 * under the notification key, so a reposted notification replaces its earlier item.
 * onNotificationRemoved only calls super, so this service never deletes stored items.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BitmapUtils;
import unnamed.Logger;
import unnamed.NotificationItem;
import unnamed.NotificationStore;
import unnamed.RemoteCardType;

public class NotificationBoxListenerService extends NotificationListenerService {

    /**
     * Copy-on-write, so contains() can run while the list changes on another thread. The static
     * block reads App.context, so App.context must be set before this class loads.
     */
    public static List<String> ignoredPackages = new CopyOnWriteArrayList<>();

    static {
        // "android" is the package of system framework notifications. Adding this app's own
        // package keeps its notifications, such as the Keep service notice, out of the box.
        ignoredPackages.add("android");
        ignoredPackages.add(App.context.getPackageName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Bundle bundle = sbn.getNotification().extras;
        String pkg = sbn.getPackageName();
        boolean onIgnore = ignoredPackages.contains(pkg);
        if (!onIgnore) {
            String title = bundle.getString(Notification.EXTRA_TITLE);
            if (TextUtils.isEmpty(title)) title = "";
            String content = extractText(bundle);
            // Example: a title of "" and a null text are dropped; a title "Hi" with empty text is
            // kept.
            if (TextUtils.isEmpty(title) && (TextUtils.isEmpty(content))) {
                onIgnore = true;
            } else if (title.contains("\u6b63\u5728\u8fd0\u884c") ||
                    title.contains("View") ||
                    title.contains("Edge lighting")) {
                //跳过这些标题的通知
                onIgnore = true;
            }
        }
        if (onIgnore) return;
        // The values are read again from the same notification, so the result matches the filter
        // above.
        bundle = sbn.getNotification().extras;
        pkg = sbn.getPackageName();
        String key = sbn.getKey();
        String title = bundle.getString(Notification.EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) title = "";
        String text = extractText(bundle);
        Bitmap smallIcon = null;
        Bitmap largeIcon = null;
        // The icon id belongs to the posting app, so it must be resolved through that app's
        // resources. 0 means no icon, and smallIcon stays null.
        int resId = sbn.getNotification().icon;
        if (resId!=0)try {
            Resources resources = getPackageManager().getResourcesForApplication(pkg);
            Drawable drawable = resources.getDrawable(resId);
            smallIcon = BitmapUtils.toBitmap(drawable);
        } catch (Exception ignored) {
            Logger.instance.log(" to bitmap error");
        }
        try {
            // If this extra cannot be read as a Bitmap, largeIcon stays null and the error is only
            // logged.
            largeIcon =  bundle.getParcelable(Notification.EXTRA_LARGE_ICON);
        } catch (Exception ignored) {
            Logger.instance.log(" to bitmap error");
        }
        long time = sbn.getPostTime();
        NotificationItem item = new NotificationItem(key, pkg, title, text, smallIcon, largeIcon, time);
        item.contentIntent = sbn.getNotification().contentIntent;
        // Keyed by the notification key, so an update of the same notification overwrites its
        // entry instead of adding one.
        NotificationStore.items.put(item.key, item);
        FrameWorkWidget.refreshWidgets(RemoteCardType.NOTIFICATION_BOX.typeId);
    }

    public final String extractText(Bundle bundle) {
        // getString returns null when the text is stored as a CharSequence rather than a String.
        // That case falls through to the SpannableString cast.
        String text = bundle.getString(Notification.EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            try {
                // If the value is null or another CharSequence type, the cast or toString throws.
                // The error is logged, and text keeps its empty or null value.
                SpannableString spannableString = (SpannableString) bundle.get(Notification.EXTRA_TEXT);
                text = spannableString.toString();
            } catch (Exception ignored) {
                Logger.instance.log("notification text is null");
            }
        }
        // May return null, which callers treat as empty through TextUtils.isEmpty.
        return text;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
