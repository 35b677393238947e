/*
 * Shows a one-line weather summary from the Weather record linked to the widget's feature. It
 * starts the WeatherDataService with different action strings for click, force and scheduled
 * updates. The push-time view opens the app named in a "pkg" extra; updateContent rebinds that
 * extra on every render.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.text;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.update.WeatherDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;

public class WeatherView extends TextView {
    public WeatherView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        // The "pkg" extra read here is the one updateContent put on this view's click intent.
        if (id == R.id.attic_dial_push_time) {
            String pkg = intent.getStringExtra("pkg");
            // A null or empty package name only shows a toast and launches nothing.
            if (TextUtils.isEmpty(pkg)) {
                FrameWorkWidget.showToast("未指定跳转APP，可双击进入编辑界面设置");
                return;
            }
            DrawboardActivity.launchApp(pkg);
        } else {
            WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        // This differs from onClickUpdate only in the action string passed to the service.
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onClickUpdate(Intent intent) {
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        // Scheduled updates start the service without an action string.
        WeatherDataService.startUpdate(widget);
    }

    @Override
    public void onAction(int id, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetFeature f = widget.getWidgetFeature();
        Weather weather = Weather.getWeather(f);
        String des;
        if (weather != null) {
            // Renders as "<city> <temperature>ºC <condition>"; a city "A", temperature "20" and
            // condition "B" give "A 20ºC B".
            des = String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea());
        } else {
            // If no Weather is stored for the feature, a prompt to refresh is shown instead.
            des = "请重新刷新数据";
        }
        f.setChatContent(des);
        super.updateContent();
        // Because this runs on every render, a changed weather app package takes effect at the
        // next update.
        setClickIntent(R.id.attic_dial_push_time, new Intent().putExtra("pkg", f.getWeatherAppPkgName()));
    }
}
