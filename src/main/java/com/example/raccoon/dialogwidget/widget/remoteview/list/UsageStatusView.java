package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * Today's app usage, longest first, in a grid of usageColNum columns (1 when unset). The rows
 * come from UsageStatusService; without usage access there are none and the empty icon asks for
 * it.
 */
public class UsageStatusView extends WidgetRemoteViews {
    public UsageStatusView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_usage_stats);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.gvUsage);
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
    public void onForceUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setTextOrDefault(R.id.tvUsageMsg, widgetFeature.getChatContent(), "今日应用使用时长");
        setTextColorFromHex(R.id.tvUsageMsg, widgetStyle.getFontColor());
        setImageTint(R.id.ivUsageIcon, R.drawable.vector_time_list, widgetStyle.getFontColor());
        setImageTint(R.id.ivUsageRefresh, R.drawable.vector_refresh, widgetStyle.getFontColor());
        setImageTint(R.id.ivUsageEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());
        setInt(R.id.gvUsage, "setNumColumns", Math.max(1, widgetStyle.getUsageColNum()));

        setItemIntent(R.id.gvUsage, new Intent());
        setClickIntent(R.id.ivUsageRefresh, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.gvUsage, new Intent(App.context, UsageStatusService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivUsageEmpty, new Intent());
        setEmptyView(R.id.gvUsage, R.id.ivUsageEmpty);
    }
}
