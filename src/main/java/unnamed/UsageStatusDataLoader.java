/*
 * Builds the usage list from UsageStatsManager. When the check at the top passes, it aggregates
 * usage over a range that starts at a value derived from now and ends at now. Each package with
 * positive foreground time that is still installed becomes an AppUsageInfo with its label and
 * icon. The list is then sorted by AppUsageInfo's natural order. items is replaced on every load,
 * so a failing check leaves no old rows.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One AppUsageWidgetViews row per app used today, longest use first. Without usage access there
 * are no rows, and the widget shows its empty view.
 */
public class UsageStatusDataLoader extends BaseRemoteViewsFactory<AppUsageInfo> {

    public UsageStatusDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        // Starts empty, so a failing check publishes an empty list rather than the previous one.
        List<AppUsageInfo> list = new ArrayList<>();
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Ill()) {
            long now = StringUtils.currentTime();
            UsageStatsManager manager = (UsageStatsManager) App.context.getSystemService(Context.USAGE_STATS_SERVICE);
            // queryAndAggregateUsageStats merges all intervals of a package into one UsageStats,
            // keyed by package name, so each app appears once.
            Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(
                    PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlll(now), now);
            PackageManager pm = App.context.getPackageManager();
            for (UsageStats usage : stats.values()) {
                // Packages that show up in the stats with no foreground time are skipped.
                if (usage.getTotalTimeInForeground() <= 0) {
                    continue;
                }
                try {
                    // Throws NameNotFoundException for a package that is no longer installed; the
                    // catch drops that entry and the loop carries on.
                    ApplicationInfo info = pm.getApplicationInfo(usage.getPackageName(), 0);
                    list.add(new AppUsageInfo(pm.getApplicationLabel(info).toString(), usage.getPackageName(),
                            BitmapUtils.toBitmap(pm.getApplicationIcon(info)), usage.getTotalTimeInForeground()));
                } catch (PackageManager.NameNotFoundException e) {
                    // An app removed since it was used has no row.
                }
            }
            // Relies on AppUsageInfo's compareTo for the order.
            Collections.sort(list);
        }
        items = list;
    }

    @Override
    public AppUsageWidgetViews newRow() {
        return new AppUsageWidgetViews(App.context, appWidget);
    }
}
