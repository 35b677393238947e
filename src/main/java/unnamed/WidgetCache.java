/*
 * Keeps a static, process-wide map from app widget id to an entry recording that widget's type.
 * cacheWidget adds an entry only when AppWidgetManager still returns provider info for the id;
 * otherwise it returns without changes.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.concurrent.ConcurrentHashMap;

public class WidgetCache {
    public static ConcurrentHashMap<Integer, CacheEntry> cache = new ConcurrentHashMap<>();

    public static class CacheEntry {
        public int appWidgetType;
    }

    public static void cacheWidget(AppWidget appWidget) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(App.context)
                .getAppWidgetInfo(appWidget.getAppWidgetId());
        if (info == null) {
            return;
        }
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.appWidgetType = appWidget.getAppWidgetType();
        // put replaces any earlier entry for the same id, and ConcurrentHashMap allows calls from
        // several threads at once.
        cache.put(appWidget.getAppWidgetId(), cacheEntry);
    }
}
