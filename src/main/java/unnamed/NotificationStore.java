/*
 * Process-wide static map shared by the listener service and the box widgets; entries stay until
 * removed or the process ends.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The notification box's notifications, by notification key. The listener service writes it on
 * its own thread while widgets read it, so the map is concurrent.
 */
public class NotificationStore {
    public static final Map<String, NotificationItem> items = new ConcurrentHashMap<>();
}
