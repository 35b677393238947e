/*
 * Fills the usage chip with today's foreground time of all apps: todayUsage sums every app's
 * foreground time over a range ending now, a helper turns that sum into the argument for the
 * feature's pattern, and the text goes to the feature before the base chip draws. Both the tap and
 * the draw ask the same helper whether usage access is there. Without it the chip shows a prompt,
 * and a tap calls another helper with the app context and shows a toast asking for the access.
 * Scheduled updates only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.StringUtils;

/**
 * The app-usage chip: today's time in the foreground of all apps, put into the feature's usage
 * pattern (WidgetFeature.appUsageFormat, "%s" when unset). Without usage access it asks for it.
 */
public class ChipUsageStatsView extends ChipTextView {

    public ChipUsageStatsView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Ill()) {
            FrameWorkWidget.refreshWidget(widget);
            FrameWorkWidget.showToast("正在重新获取数据");
        } else {
            PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkk(App.context);
            FrameWorkWidget.showToast("请允许会话微件获取【使用情况访问权限】");
        }
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetFeature f = widget.getWidgetFeature();
        String show;
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Ill()) {
            // An empty or null pattern falls back to "%s", which prints the helper's result as it
            // is.
            String format = TextUtils.isEmpty(f.getAppUsageFormat()) ? "%s" : f.getAppUsageFormat();
            try {
                show = String.format(format,
                        PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllll(todayUsage()));
            } catch (Exception e) {
                e.printStackTrace();
                show = "(表达式有误,请重新填写)";
            }
        } else {
            // This prompt replaces any number, so todayUsage is never queried while access is
            // missing.
            show = "(点击授予使用情况访问权限)";
        }
        f.setChatContent(show);
        super.updateContent();
    }

    /**
     * The time in ms all apps were in the foreground since the start of today.
     */
    public static long todayUsage() {
        long now = StringUtils.currentTime();
        // queryAndAggregateUsageStats merges the stats over the range into one entry per package,
        // so each app is counted once. The range starts at what the helper returns for now and
        // ends at now. With no data the map is empty and the total stays 0.
        UsageStatsManager manager = (UsageStatsManager) App.context.getSystemService(Context.USAGE_STATS_SERVICE);
        long total = 0;
        for (UsageStats usage : manager.queryAndAggregateUsageStats(
                PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlll(now), now).values()) {
            total += usage.getTotalTimeInForeground();
        }
        return total;
    }
}
