/*
 * Shows the check-in list card: the header uses the feature's chat content or "每日打卡" with the
 * check-in and add icons, and the rows come from CheckInService through the base card's adapter. A
 * tap on the add icon or the empty icon opens the add screen for this widget. The finish icon
 * opens the finished list, and any other view id redraws the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.CheckInAddActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInFinishActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The check-in items (CheckInService) with their days checked in. The add icon adds an item, the
 * title icon lists the finished ones; a row's tap checks in today. A new day's update draws it
 * again, which clears today's marks.
 */
public class CheckInView extends ListCardView {
    public CheckInView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_check_in, R.id.check_in_listview, R.id.ivCheckInEmpty);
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
    public void updateContent() {
        setListHeader(R.id.tvCheckInMsg, widget.getWidgetFeature().getChatContent(), "每日打卡", R.id.ivCheckInFinish,
                R.drawable.vector_check_in, R.id.ivCheckInAdd, R.drawable.vector_add);
        // The finish icon needs its own click intent, since setListAdapter only wires the add
        // button, the root and the rows.
        setClickIntent(R.id.ivCheckInFinish, new Intent());
        setListAdapter(R.id.ivCheckInAdd, CheckInService.class);
    }
}
