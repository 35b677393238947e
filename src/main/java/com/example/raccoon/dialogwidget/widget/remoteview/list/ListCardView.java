/*
 * Base of the list cards. A subclass's updateContent calls setListHeader to style the background
 * and title row, then setListAdapter to bind its RemoteViewsService, while onRemove makes the
 * empty icon stand in for an empty list and take taps. listId and emptyId are fixed at
 * construction and tie those steps together. notifyDataChanged tells AppWidgetManager that the
 * rows of listId changed, so the service's loader is asked for them again. Taps and every kind of
 * update fall back to redrawing the whole widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * A list card: a title row over the rows a RemoteViewsService gives (listId), and emptyId in their
 * place while there are none. A tap the card does not handle, and every update, draws it again.
 */
public abstract class ListCardView extends WidgetRemoteViews {
    /**
     * The collection view filled by the service; it gets the item template intent and the adapter,
     * and is the view named in data-change notices.
     */
    public final int listId;
    /**
     * Shown by the list while it has no rows, and tinted with the font colour in setListHeader.
     */
    public final int emptyId;

    public ListCardView(Context context, AppWidget widget, int layoutId, int listId, int emptyId) {
        super(context, widget, layoutId);
        this.listId = listId;
        this.emptyId = emptyId;
    }

    /**
     * The background and title row: the style's preview image and bubble, the title (or its
     * default) in the font colour, and the title row's icon and button and the empty icon tinted
     * with it.
     */
    public void setListHeader(int titleId, String title, String defaultTitle, int iconId, int iconRes,
                              int buttonId, int buttonRes) {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setStyleBackground();
        setTextOrDefault(titleId, title, defaultTitle);
        setTextColorFromHex(titleId, widgetStyle.getFontColor());
        setImageTint(iconId, iconRes, widgetStyle.getFontColor());
        setImageTint(buttonId, buttonRes, widgetStyle.getFontColor());
        setImageTint(emptyId, R.drawable.vector_list_empty, widgetStyle.getFontColor());
    }

    /**
     * The rows from the service, their taps through the row template; the title row's button and
     * the root take taps too.
     */
    public void setListAdapter(int buttonId, Class<?> service) {
        setItemIntent(listId, new Intent());
        setClickIntent(buttonId, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(listId, new Intent(App.context, service));
    }

    @Override
    public void notifyDataChanged() {
        // Uses the platform widget id, not the database id, together with listId, so only this
        // widget's list reloads.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), listId);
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
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }

    /**
     * The empty icon takes taps and shows while the list has no rows.
     */
    @Override
    public void onRemove() {
        setClickIntent(emptyId, new Intent());
        setEmptyView(listId, emptyId);
    }
}
