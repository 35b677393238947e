/*
 * Supplies the notification box's rows: loadData copies NotificationStore into items sorted newest
 * first, and newRow makes a NotificationItemView for the loader's widget.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One NotificationItemView row per notification the listener service kept (NotificationStore),
 * newest first.
 */
public class NotificationBoxDataLoader extends BaseRemoteViewsFactory<NotificationItem> {

    public NotificationBoxDataLoader(Intent intent) {
        super(intent);
    }

    /**
     * The kept notifications, newest first; a copy, so the service may go on writing the store.
     */
    public static List<NotificationItem> loadItems() {
        // Copying the values also means sorting never reorders the store, and iterating a
        // ConcurrentHashMap tolerates writes while it copies.
        List<NotificationItem> list = new ArrayList<>(NotificationStore.items.values());
        Collections.sort(list, new Comparator<NotificationItem>() {
            @Override
            public int compare(NotificationItem a, NotificationItem b) {
                // Arguments are reversed for descending order: times 200 and 100 sort as 200, 100.
                // Equal times keep their copied order, since the sort is stable.
                return Long.compare(b.time, a.time);
            }
        });
        return list;
    }

    @Override
    public void loadData() {
        items = loadItems();
    }

    @Override
    public NotificationItemView newRow() {
        // Uses App.context rather than a caller's context, and the appWidget that must be set
        // before this is called.
        return new NotificationItemView(App.context, appWidget);
    }
}
