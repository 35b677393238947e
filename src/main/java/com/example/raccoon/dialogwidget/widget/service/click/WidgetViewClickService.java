/*
 * Turns click events into calls on a widget view rebuilt from the parceled AppWidget extra. A
 * single click goes to onClickAction and the design action to onAction, each with the clicked view
 * id.
 */
package com.example.raccoon.dialogwidget.widget.service.click;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.service.WidgetClickService;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class WidgetViewClickService extends WidgetClickService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSingleClick(Intent intent) {
        if (intent != null) {
            AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            // A missing view id reads as 0, which the widget views treat as "not a specific child
            // view".
            int id = intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", 0);
            FrameWorkWidget.getWidgetView(this,widget).onClickAction(id,intent);
        }
    }

    @Override
    public void openDesignActivity(Intent intent) {
        if (intent != null) {
            AppWidget widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            int id = intent.getIntExtra("AW_PROVIDER_CLICK_VIEW_ID", 0);
            // TimeView and WeatherView both answer this by opening the widget editor.
            FrameWorkWidget.getWidgetView(this,widget).onAction(id,intent);
        }
    }
}
