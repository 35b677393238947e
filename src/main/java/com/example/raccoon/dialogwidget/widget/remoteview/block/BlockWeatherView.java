/*
 * Draws a square weather tile from the Weather row stored for the widget's feature, or from
 * placeholder text and the feature's own city when no row exists. The style supplies the
 * background, font colour and font size. The feature supplies the city and the package name put on
 * the tap intent. Every refresh path (forced, tap, periodic) hands the widget to
 * WeatherDataService, so new data reaches the tile only through that service and a later redraw,
 * never inside updateContent.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.update.WeatherDataService;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_WEATHER widget: the stored weather of the feature's city (temperature, weather, city)
 * on a square tile. A tap opens the app chosen in the editor; the updates fetch the weather again.
 */
public class BlockWeatherView extends WidgetRemoteViews {

    public BlockWeatherView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_weather);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        Weather weather = Weather.getWeather(feature);
        // Without a stored reading the tile asks for a refresh and names the chosen city.
        if (weather != null) {
            // The temperature gets the unit appended as text: a stored tem of "23" draws as "23℃",
            // and the placeholder keeps the same "*℃" shape.
            setTextViewText(R.id.block_weather_temperature, weather.getTem() + "℃");
            setTextViewText(R.id.block_weather_type, weather.getWea());
            setTextViewText(R.id.block_weather_city, weather.getCity());
        } else {
            setTextViewText(R.id.block_weather_temperature, "*℃");
            setTextViewText(R.id.block_weather_type, "请重新刷新数据");
            setTextOrDefault(R.id.block_weather_city, feature.getCity(), "未知");
        }

        int[] textIds = {R.id.block_weather_temperature, R.id.block_weather_type, R.id.block_weather_city};
        for (int textId : textIds) {
            // Each of the three texts gets the style's font colour, with "#FFFFFF" passed as the
            // fallback.
            setColorOrDefault(textId, style.getFontColor(), "#FFFFFF");
        }
        // The temperature keeps the layout's large size; weather and city follow the font size.
        setTextViewTextSize(R.id.block_weather_type, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setTextViewTextSize(R.id.block_weather_city, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        // The package name travels as the "pkg" extra, so onClickAction reads it back from the tap
        // intent rather than from the feature.
        setClickIntent(R.id.block_weather_root, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
    }

    /**
     * A tap opens the app set in the editor; with none set, a hint toast.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        openChosenApp(intent.getStringExtra("pkg"));
    }

    @Override
    public void onForceUpdate(Intent intent) {
        // A forced update and a tap update pass different action strings to the same service,
        // while onUpdate passes none.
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
}
