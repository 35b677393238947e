/*
 * Describes the app-usage grid for previews. It passes the grid's view id to ListConfig, gives the
 * sample a dark bubble with white text, lists three sample apps with fixed durations, and hands
 * real widgets UsageStatusDataLoader.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of CARD_USAGE_STATS: the usage grid with sample apps, or a widget with today's usage (UsageStatusDataLoader).
 */
public class UsageStatsConfig extends ListConfig<AppUsageInfo> {

    public UsageStatsConfig() {
        super(R.id.gvUsage);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetStyle().setBubbleColor("#455a64");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
    }

    @Override
    public List<AppUsageInfo> sampleItems() {
        List<AppUsageInfo> items = new ArrayList<>();
        // Durations are in milliseconds: 2 h 25 min is 7,200,000 + 1,500,000 = 8,700,000 ms, and
        // 48 min is 2,880,000 ms. The icon is null because sample apps have no loaded bitmap.
        items.add(new AppUsageInfo("微信", "com.tencent.mm", null, 2 * 60 * 60 * 1000L + 25 * 60 * 1000L));
        items.add(new AppUsageInfo("哔哩哔哩", "tv.danmaku.bili", null, 48 * 60 * 1000L));
        items.add(new AppUsageInfo("网易云音乐", "com.netease.cloudmusic", null, 31 * 60 * 1000L));
        return items;
    }

    @Override
    public BaseRemoteViewsFactory<AppUsageInfo> newLoader(Intent intent) {
        return new UsageStatusDataLoader(intent);
    }
}
