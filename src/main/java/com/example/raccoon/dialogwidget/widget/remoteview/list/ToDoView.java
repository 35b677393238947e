package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ToDoAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

public class ToDoView extends WidgetRemoteViews {
    public ToDoView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_todolist);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Only lvToDoList is told to reload. Header text and tints change only through a full
        // redraw.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvToDoList);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        // The root and the empty icon both just refresh. Ids not listed, list item taps included,
        // do nothing.
        switch (viewId) {
            case R.id.llRoot:
                FrameWorkWidget.refreshWidget(widget);
                break;
            case R.id.ivToDoAdd:
                // Passes widget.getId(), the stored record's id, not getAppWidgetId() as
                // notifyDataChanged uses, so the add screen receives the database id.
                ToDoAddActivity.launchWithItemId(widget.getId());
                break;
            case R.id.ivToDoEmpty:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        // Forced and click updates do the same plain refresh as onUpdate, with no data service
        // started.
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
        setTextOrDefault(R.id.tvToDoMsg, widgetFeature.getChatContent(), "待办清单");

        setTextColorFromHex(R.id.tvToDoMsg, widgetStyle.getFontColor());
        // The edit, add and empty icons all take the font colour, so a style change recolours them
        // together with the message text.
        setImageTint(R.id.ivToDoIcon, R.drawable.vector_mode_edit, widgetStyle.getFontColor());
        setImageTint(R.id.ivToDoAdd, R.drawable.vector_add, widgetStyle.getFontColor());
        setImageTint(R.id.ivToDoEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        // The item template and the click intents on the add icon and root are set on every
        // content update, before the adapter is bound.
        setItemIntent(R.id.lvToDoList, new Intent());
        setClickIntent(R.id.ivToDoAdd, new Intent());
        setClickIntent(R.id.llRoot, new Intent());

        setRemoteAdapter(R.id.lvToDoList, new Intent(App.context, ToDoService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        // The empty icon gets its click intent only here, alongside being set as lvToDoList's
        // empty view, so both depend on onRemove being called.
        setClickIntent(R.id.ivToDoEmpty, new Intent());
        setEmptyView(R.id.lvToDoList, R.id.ivToDoEmpty);
    }
}
