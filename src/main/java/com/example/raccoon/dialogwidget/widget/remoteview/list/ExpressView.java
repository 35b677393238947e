/*
 * Shows the parcel card: the header uses the feature's chat content or "快递盒子" with the parcel and
 * add icons, and the rows come from ExpressService through the base card's adapter. The add and
 * empty icons open the parcel add screen, which, unlike the check-in and clipboard cards, is not
 * given this widget's id. Any other view id redraws the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ExpressAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The stored parcel numbers (ExpressService); the add icon adds one. A row's tap tracks the
 * parcel, its settings button edits it.
 */
public class ExpressView extends ListCardView {
    public ExpressView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_express, R.id.listView, R.id.ivExpressEmpty);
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
    public void updateContent() {
        setListHeader(R.id.tvExpressMsg, widget.getWidgetFeature().getChatContent(), "快递盒子", R.id.ivExpressIcon,
                R.drawable.vector_express, R.id.ivExpressAdd, R.drawable.vector_add);
        setListAdapter(R.id.ivExpressAdd, ExpressService.class);
    }
}
