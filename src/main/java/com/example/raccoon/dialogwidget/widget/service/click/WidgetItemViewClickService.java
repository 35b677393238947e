/*
 * Routes click events to an item view inside a widget. Each event rebuilds the item view from two
 * extras: the parceled AppWidget and an item class-name tag. It then passes the clicked view id to
 * the matching item callback. If no item view can be built, the event is dropped.
 */
package com.example.raccoon.dialogwidget.widget.service.click;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.service.WidgetClickService;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseWidgetItemView;

/**
 * Maps click callbacks onto item views: onThreeClick goes to onItemLongClick, onSingleClick to
 * onItemDoubleClick, and openDesignActivity to onItemClick.
 */
public class WidgetItemViewClickService extends WidgetClickService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Overrides the base class click delay with 500.
     */
    @Override
    public int getClickDelay() {
        return 500;
    }

    /**
     * Reads "AW_PROVIDER_WIDGET_DATA" and "BASE_WIDGET_ITEM_VIEW_CLASS_NAME" and lets
     * FrameWorkWidget build the view; every caller here checks the result for null.
     */
    public final BaseWidgetItemView getItemView(Intent intent){
        AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        String tag = intent.getStringExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME");
        return FrameWorkWidget.createItemView(this,widget,tag);
    }

    @Override
    public void onThreeClick(Intent intent) {
        if (intent != null) {
            BaseWidgetItemView itemView = getItemView(intent);
            if(itemView!=null){
                // A missing "AW_PROVIDER_CLICK_VIEW_ID" is passed as 0, as in the other two
                // handlers.
                itemView.onItemLongClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID",0),intent);
            }
        }
    }

    @Override
    public void onSingleClick(Intent intent) {
        if (intent != null) {
            BaseWidgetItemView itemView = getItemView(intent);
            if(itemView!=null){
                itemView.onItemDoubleClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID",0),intent);
            }
        }
    }

    @Override
    public void openDesignActivity(Intent intent) {
        if (intent != null) {
            BaseWidgetItemView itemView = getItemView(intent);
            if(itemView!=null){
                itemView.onItemClick(intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID",0),intent);
            }
        }
    }
}
