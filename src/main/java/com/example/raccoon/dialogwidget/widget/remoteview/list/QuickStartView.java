package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * A grid of the widget's quick-start shortcuts (QuickStartService), quickStartColNum columns (0
 * fits as many as the width allows), quickTopPadding dp from the top. A shortcut's tap starts it.
 */
public class QuickStartView extends WidgetRemoteViews {
    public QuickStartView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_quick_start);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.gvQuickStart);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        FrameWorkWidget.refreshWidget(widget);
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
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        int columns = widgetStyle.getQuickStartColNum();
        setInt(R.id.gvQuickStart, "setNumColumns", columns > 0 ? columns : GridView.AUTO_FIT);
        int top = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, widgetStyle.getQuickTopPadding());
        setViewPadding(R.id.gvQuickStart, 0, top, 0, 0);
        setImageTint(R.id.ivQuickStartEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        setItemIntent(R.id.gvQuickStart, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.gvQuickStart, new Intent(App.context, QuickStartService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivQuickStartEmpty, new Intent());
        setEmptyView(R.id.gvQuickStart, R.id.ivQuickStartEmpty);
    }
}
