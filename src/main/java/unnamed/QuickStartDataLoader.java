/*
 * loadItems turns a feature's comma-separated quickIds into shortcut items and serves both the
 * widget's rows and the design screen's summary; loadData stores them as items, and newRow builds
 * one QuickStartItemView for each row of the widget.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * One QuickStartItemView per shortcut of the widget (feature.quickIds), in the order chosen.
 */
public class QuickStartDataLoader extends BaseRemoteViewsFactory<QuickStartItem> {

    public QuickStartDataLoader(Intent intent) {
        super(intent);
    }

    /**
     * The widget's shortcuts; a widget that never chose any shows them all.
     */
    public static List<QuickStartItem> loadItems(WidgetFeature feature) {
        String ids = feature.getQuickIds();
        // Only null falls back to every id; an empty string passes no ids on.
        if (ids == null) {
            ids = AppShortcuts.getAllIds();
        }
        List<String> idList = new ArrayList<>();
        // Each part is taken in the order written, so the chosen order is kept.
        for (String id : ids.split(",")) {
            // getAppsByIds throws on an empty id, which a trailing comma leaves.
            if (!TextUtils.isEmpty(id)) {
                // Parts are trimmed, so "3, 1," gives ["3", "1"]: the space goes and the empty
                // part after the trailing comma is skipped.
                idList.add(id.trim());
            }
        }
        return AppShortcuts.getAppsByIds(idList.toArray(new String[0]));
    }

    @Override
    public void loadData() {
        items = loadItems(appWidget.getWidgetFeature());
    }

    @Override
    public QuickStartItemView newRow() {
        return new QuickStartItemView(App.context, appWidget);
    }
}
