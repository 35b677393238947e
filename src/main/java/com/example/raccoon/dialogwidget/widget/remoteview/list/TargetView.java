/*
 * A widget card listing targets, backed by TargetService through lvTarget. updateContent only
 * binds the list and its item template. onRemove wires the add and settings icons and the empty
 * view. A tap on add hands its fill-in intent to TargetActionActivity. Forced, click and action
 * updates do nothing, and onUpdate only refreshes the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

public class TargetView extends WidgetRemoteViews {
    public TargetView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_target_list);
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Only lvTarget is told to reload, which reruns the loader's data fetch for this widget
        // id.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.lvTarget);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        // Ids other than the two icons, list item taps included, fall through the switch and do
        // nothing.
        switch (viewId) {
            case R.id.ivAdd:
                TargetActionActivity.start(fillInIntent);
                break;
            case R.id.ivTargetSetting:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void updateContent() {
        // Unlike the other cards, no style, text or tint is applied here, only the list's item
        // template and adapter.
        setItemIntent(R.id.lvTarget, new Intent());
        setRemoteAdapter(R.id.lvTarget, new Intent(App.context, TargetService.class));
    }

    @Override
    public void onForceUpdate(Intent intent) {

    }

    @Override
    public void onClickUpdate(Intent intent) {

    }

    @Override
    public void onAction(int viewId, Intent intent) {

    }

    @Override
    public void onRemove() {
        // Placeholder target handed to the add screen when the list is empty
        TargetItem targetItem = new TargetItem();
        // A target of 1 with current 0 describes a goal that starts at zero progress. The text
        // fields are the fixed prompt wording.
        targetItem.setEncourage("点我添加");
        targetItem.setTargetNum(1L);
        targetItem.setCurrentNum(0L);
        targetItem.setTitle("现在添加一个目标");
        targetItem.setUnit("个");

        // The widget and the placeholder ride along as extras, so AppWidget and TargetItem must be
        // types that putExtra accepts, such as Serializable or Parcelable.
        setClickIntent(R.id.ivAdd, new Intent()
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("TARGET_ITEM_DATA", targetItem));
        setClickIntent(R.id.ivTargetSetting, new Intent());
        // Pairs lvTarget with llEmpty as its empty view. This is set here rather than in
        // updateContent, so it only takes effect when onRemove runs.
        setEmptyView(R.id.lvTarget, R.id.llEmpty);
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
