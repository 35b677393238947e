package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ClipboardAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The widget's saved snippets (ClipboardService) under its title; the add icon adds one. A row's
 * tap copies its text, a triple tap edits it.
 */
public class ClipboardView extends WidgetRemoteViews {
    public ClipboardView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_clipboard);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvClipboard);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivClipboardAdd:
            case R.id.ivClipboardEmpty:
                // The add screen looks the widget up by its database id.
                ClipboardAddActivity.start(widget.getId());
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
        setTextOrDefault(R.id.tvClipboardTitle, widgetFeature.getClipboardTitle(), "粘贴板");
        setTextColorFromHex(R.id.tvClipboardTitle, widgetStyle.getFontColor());
        setImageTint(R.id.ivClipboardIcon, R.drawable.vector_clipboard, widgetStyle.getFontColor());
        setImageTint(R.id.ivClipboardAdd, R.drawable.vector_add, widgetStyle.getFontColor());
        setImageTint(R.id.ivClipboardEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());
        // The padding row of the editor sets the space above the list.
        int top = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, widgetStyle.getQuickTopPadding());
        setViewPadding(R.id.lvClipboard, 0, top, 0, 0);

        setItemIntent(R.id.lvClipboard, new Intent());
        setClickIntent(R.id.ivClipboardAdd, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.lvClipboard, new Intent(App.context, ClipboardService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onRemove() {
        setClickIntent(R.id.ivClipboardEmpty, new Intent());
        setEmptyView(R.id.lvClipboard, R.id.ivClipboardEmpty);
    }
}
