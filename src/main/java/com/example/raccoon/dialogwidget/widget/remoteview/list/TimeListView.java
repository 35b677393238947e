/*
 * A widget card for the timer list, backed by TimeListService through lvTimeList. updateContent
 * styles the header from the widget's style and feature settings, tints the three icons and binds
 * the list. onRemove sets the empty-list icon as the list's empty view. All update paths only
 * refresh the widget and never start a data service, so list contents change only when the loader
 * reads them again.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.TimeListAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

public class TimeListView extends WidgetRemoteViews {
    public TimeListView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_timelist);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Only lvTimeList is told to reload. Header text and tints change only through a full
        // redraw.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvTimeList);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        // The root and the empty icon both just refresh. The add icon opens TimeListAddActivity
        // with no widget data. Other ids, list item taps included, do nothing.
        switch (viewId) {
            case R.id.llRoot:
                FrameWorkWidget.refreshWidget(widget);
                break;
            case R.id.ivTimeListAdd:
                TimeListAddActivity.start();
                break;
            case R.id.ivTimeListEmpty:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        // Forced and click updates behave the same as onUpdate here: a plain refresh with no
        // fetch.
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onAction(int viewId, Intent intent) {
        // Both arguments are ignored, so every action opens the edit flow for this widget.
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setTextOrDefault(R.id.tvTimeListMsg, widgetFeature.getChatContent(), "倒/正计时");

        setTextColorFromHex(R.id.tvTimeListMsg, widgetStyle.getFontColor());
        // All three icons are tinted with the same font colour as the message text, so a style
        // change recolours them together.
        setImageTint(R.id.ivTimeListIcon, R.drawable.vector_time_list, widgetStyle.getFontColor());
        setImageTint(R.id.ivTimeListAdd, R.drawable.vector_add, widgetStyle.getFontColor());
        setImageTint(R.id.ivTimeListEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        // The item template and the click intents on the add icon and root are set on every
        // content update, before the adapter is bound.
        setItemIntent(R.id.lvTimeList, new Intent());
        setClickIntent(R.id.ivTimeListAdd, new Intent());
        setClickIntent(R.id.llRoot, new Intent());

        // The list intent is built from the application context and names TimeListService, so rows
        // come from TimeListDataLoader.
        setRemoteAdapter(R.id.lvTimeList, new Intent(App.context, TimeListService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        // The empty icon gets its click intent only here, alongside being set as lvTimeList's
        // empty view, so both depend on onRemove being called.
        setClickIntent(R.id.ivTimeListEmpty, new Intent());
        setEmptyView(R.id.lvTimeList, R.id.ivTimeListEmpty);
    }
}
