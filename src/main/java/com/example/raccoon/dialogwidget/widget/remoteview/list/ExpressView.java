package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ExpressAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The stored parcel numbers (ExpressService); the add icon adds one. A row's tap tracks the
 * parcel, its settings button edits it.
 */
public class ExpressView extends WidgetRemoteViews {
    public ExpressView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_express);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.listView);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivExpressAdd:
            case R.id.ivExpressEmpty:
                ExpressAddActivity.startExpressAdd();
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
        setTextOrDefault(R.id.tvExpressMsg, widgetFeature.getChatContent(), "快递盒子");
        setTextColorFromHex(R.id.tvExpressMsg, widgetStyle.getFontColor());
        setImageTint(R.id.ivExpressIcon, R.drawable.vector_express, widgetStyle.getFontColor());
        setImageTint(R.id.ivExpressAdd, R.drawable.vector_add, widgetStyle.getFontColor());
        setImageTint(R.id.ivExpressEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        setItemIntent(R.id.listView, new Intent());
        setClickIntent(R.id.ivExpressAdd, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.listView, new Intent(App.context, ExpressService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivExpressEmpty, new Intent());
        setEmptyView(R.id.listView, R.id.ivExpressEmpty);
    }
}
