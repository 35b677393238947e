/*
 * Shows the stored weather of the feature's city as the chip's text and hands the chip's events to
 * WeatherDataService. A bubble tap opens the app whose package the draw put in the bubble's click
 * intent. Any other tap and a click update start a fetch tagged AW_PROVIDER_CLICK_UPDATE, a forced
 * update one tagged AW_PROVIDER_FORCE_UPDATE, and a plain update an untagged fetch. The draw only
 * reads what is stored, and with nothing stored it asks for a refresh.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.update.WeatherDataService;

import unnamed.RemoteCardType;

/**
 * The weather chip: the stored weather of the feature's city as the chip's text. A tap on the
 * bubble opens the chosen app, a tap on the avatar fetches the weather again.
 */
public class ChipWeatherView extends ChipTextView {

    public ChipWeatherView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        if (id == R.id.chip_bubble) {
            openChosenApp(intent.getStringExtra("pkg"));
        } else {
            WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onClickUpdate(Intent intent) {
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        WeatherDataService.startUpdate(widget);
    }

    @Override
    public void updateContent() {
        WidgetFeature f = widget.getWidgetFeature();
        Weather weather = Weather.getWeather(f);
        String des;
        if (weather != null) {
            // For example city "Paris", tem "21" and wea "Sunny" give "Paris 21ºC Sunny"; the
            // three values are put in as they are stored, unchecked.
            des = String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea());
        } else {
            des = "请重新刷新数据";
        }
        f.setChatContent(des);
        super.updateContent();
        // The package rides in the bubble's intent and comes back as the "pkg" extra in
        // onClickAction, so the tap opens whatever app was set when the chip was last drawn.
        setClickIntent(R.id.chip_bubble, new Intent().putExtra("pkg", f.getWeatherAppPkgName()));
    }
}
