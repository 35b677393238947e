/*
 * Assembles the clock card from three sources. The style gives colours, the clock pattern and
 * sizes; the feature gives the custom HTML text, the city and the chosen app's package; the stored
 * Weather row of the feature gives the weather. Clock and date are passed as patterns through
 * setTextFormat, not as formatted strings. Weather is fetched only through WeatherDataService,
 * from the weather-image tap and from every update path, and the card itself always draws from
 * storage.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.update.WeatherDataService;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;

import unnamed.RemoteCardType;
import unnamed.WeatherIcon;
import unnamed.WidgetRemoteViews;

/**
 * The desk clock card: the time, the date, the city's weather and one line of custom text. A tap
 * on the clock opens the chosen app, a tap on the weather fetches it again.
 */
public class DateClockCardView extends WidgetRemoteViews {

    public DateClockCardView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_date_clock);
        // Called from the constructor, so it runs every time this card is built, before any
        // content is set.
        KeepService.updateKeepService();
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        setColorOrDefault(R.id.date_clock_time, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.date_clock_date, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.date_clock_weather_text, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.date_clock_text, style.getFontColor(), "#FFFFFF");

        // An empty clock pattern in the style falls back to 24-hour "HH:mm". The date line always
        // uses month, day and weekday.
        setTextFormat(R.id.date_clock_time, firstNonEmpty(style.getClockFormat(), "HH:mm"));
        setTextViewTextSize(R.id.date_clock_time, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
        setTextFormat(R.id.date_clock_date, "MM月dd日 EEEE");

        setHtmlText(R.id.date_clock_text, firstNonEmpty(feature.getChatContent(), "(自定义文本)"), style.getFontType());
        setTextViewTextSize(R.id.date_clock_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        // Placeholders stay when no weather of the city is stored yet.
        String weatherType = "*";
        String temString = "*";
        String cityName = firstNonEmpty(feature.getCity(), "未知");
        Weather weather = Weather.getWeather(feature);
        // Image key, temperature and city all come from the same reading. With no reading and no
        // feature city, the line reads "未知 *℃".
        if (weather != null) {
            weatherType = weather.getWea_img();
            temString = weather.getTem();
            cityName = weather.getCity();
        }
        // The placeholder "*" goes to WeatherIcon.getIconRes like any other key.
        setImageViewResource(R.id.date_clock_weather_image, WeatherIcon.getIconRes(weatherType));
        setTextViewText(R.id.date_clock_weather_text, String.format("%s %s℃", cityName, temString));

        setClickIntent(R.id.date_clock_time, new Intent());
        setClickIntent(R.id.date_clock_weather_image, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        // Only the clock and the weather image get click intents, so only those two ids are
        // handled. Any other id does nothing.
        switch (viewId) {
            case R.id.date_clock_time:
                openChosenApp(widget.getWidgetFeature().getWeatherAppPkgName());
                break;
            case R.id.date_clock_weather_image:
                WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onClickUpdate(Intent intent) {
        // A tap update sends the forced action here, while BlockWeatherView sends its own tap
        // action for the same trigger.
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        WeatherDataService.startUpdate(widget);
    }
}
