/*
 * Value holder for one captured notification; every field but contentIntent is fixed at
 * construction.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/**
 * One notification of another app as the notification box keeps it.
 */
public class NotificationItem {
    /**
     * Key under which NotificationStore keeps this item, and the extra the row's clicks use to
     * find it again.
     */
    public final String key;
    /**
     * Package of the posting app; used for the icon-pack lookup and to open that app.
     */
    public final String pkg;
    public final String title;
    public final String text;
    public final Bitmap smallIcon;
    public final Bitmap largeIcon;
    /**
     * Milliseconds since the epoch; the row formats it as HH:mm and the box sorts on it.
     */
    public final long time;
    /**
     * What the notification opens when tapped; null when it opens nothing.
     */
    public PendingIntent contentIntent;

    public NotificationItem(String key, String pkg, String title, String text, Bitmap smallIcon, Bitmap largeIcon, long time) {
        this.key = key;
        this.pkg = pkg;
        this.title = title;
        this.text = text;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.time = time;
    }
}
