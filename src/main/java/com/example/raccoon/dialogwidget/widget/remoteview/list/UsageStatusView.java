package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Today's app usage, longest first, in a grid of usageColNum columns (1 when unset). The rows
 * come from UsageStatusService; without usage access there are none and the empty icon asks for
 * it.
 */
public class UsageStatusView extends ListCardView {
    public UsageStatusView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_usage_stats, R.id.gvUsage, R.id.ivUsageEmpty);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivUsageEmpty:
                // The same check as the row's empty view: with access, read again; without, ask.
                if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Ill()) {
                    FrameWorkWidget.refreshWidget(widget);
                    FrameWorkWidget.showToast("正在重新获取数据");
                } else {
                    PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkk(App.context);
                    FrameWorkWidget.showToast("请允许会话微件获取【使用情况访问权限】");
                }
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void updateContent() {
        setListHeader(R.id.tvUsageMsg, widget.getWidgetFeature().getChatContent(), "今日应用使用时长", R.id.ivUsageIcon,
                R.drawable.vector_time_list, R.id.ivUsageRefresh, R.drawable.vector_refresh);
        setInt(R.id.gvUsage, "setNumColumns", Math.max(1, widget.getWidgetStyle().getUsageColNum()));
        setListAdapter(R.id.ivUsageRefresh, UsageStatusService.class);
    }
}
