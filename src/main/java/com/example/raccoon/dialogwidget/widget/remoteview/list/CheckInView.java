package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.CheckInAddActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInFinishActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The check-in items (CheckInService) with their days checked in. The add icon adds an item, the
 * title icon lists the finished ones; a row's tap checks in today.
 */
public class CheckInView extends WidgetRemoteViews {
    public CheckInView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_check_in);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.check_in_listview);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivCheckInAdd:
            case R.id.ivCheckInEmpty:
                // The add screen looks the widget up by its database id.
                CheckInAddActivity.launch(widget.getId());
                break;
            case R.id.ivCheckInFinish:
                CheckInFinishActivity.start();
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
        setTextOrDefault(R.id.tvCheckInMsg, widgetFeature.getChatContent(), "每日打卡");
        setTextColorFromHex(R.id.tvCheckInMsg, widgetStyle.getFontColor());
        setImageTint(R.id.ivCheckInFinish, R.drawable.vector_check_in, widgetStyle.getFontColor());
        setImageTint(R.id.ivCheckInAdd, R.drawable.vector_add, widgetStyle.getFontColor());
        setImageTint(R.id.ivCheckInEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        setItemIntent(R.id.check_in_listview, new Intent());
        setClickIntent(R.id.ivCheckInAdd, new Intent());
        setClickIntent(R.id.ivCheckInFinish, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.check_in_listview, new Intent(App.context, CheckInService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        // A new day clears today's marks.
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivCheckInEmpty, new Intent());
        setEmptyView(R.id.check_in_listview, R.id.ivCheckInEmpty);
    }
}
