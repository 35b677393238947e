/*
 * On a single click, rebuilds the widget view from the parceled AppWidget extra and calls its
 * onClickUpdate. For example, a TimeView refreshes itself and a WeatherView starts a click update.
 */
package com.example.raccoon.dialogwidget.widget.service.click;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.service.WidgetClickService;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class WidgetClickManager extends WidgetClickService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSingleClick(Intent intent) {
        if(intent!=null){
            // The "AW_PROVIDER_WIDGET_DATA" extra picks which view class
            // FrameWorkWidget.getWidgetView returns.
            AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            FrameWorkWidget.getWidgetView(this,widget).onClickUpdate(intent);
        }
    }
}
