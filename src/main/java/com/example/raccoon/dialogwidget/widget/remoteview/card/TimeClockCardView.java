/*
 * Draws a clock card with a styled time readout, a custom text line, a weather tile and tappable
 * tiles that open other apps. updateContent reads the widget's style and feature records and
 * pushes colors, sizes, text and click intents into the remote views. onClickAction later reads
 * back the "pkg" extra those intents carry and launches that app, or requests a forced weather
 * refresh. onForceUpdate and onClickUpdate start that same forced refresh, onUpdate starts a plain
 * one, and onAction opens the widget editor.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.update.WeatherDataService;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.Logger;
import unnamed.RemoteCardType;
import unnamed.WeatherIcon;
import unnamed.WidgetRemoteViews;

public class TimeClockCardView extends WidgetRemoteViews {

    public TimeClockCardView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.__picker_grid_item);
        KeepService.updateKeepService();
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.empty_text:
            case R.id.time_text:
            case R.id.date_text:
                // The package comes from the intent built in updateContent. TextUtils.isEmpty
                // treats null and empty alike, so a tile with no app chosen shows the hint toast
                // instead of launching anything.
                String pkgName = intent.getStringExtra("pkg");
                Logger.instance.log(pkgName);
                if (TextUtils.isEmpty(pkgName)) {
                    FrameWorkWidget.showToast("未指定跳转APP，可双击进入编辑界面设置");
                } else
                    DrawboardActivity.launchApp(pkgName);
                break;
            case R.id.refresh_image:
                //触发强制更新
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
        WeatherDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onAction(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void updateContent() {

        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        setPreviewImage(style.getImgBgPath(), style.getRoundRadius());

        setColorOrDefault(R.id.empty_text, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.time_text, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.weather_text, style.getFontColor(), "#FFFFFF");
        setColorPair(R.id.battery_progress, style.getFontColor(), "#FFFFFF");
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());

        // Turns the stored pattern into one of the two supported formats, so an unknown or empty
        // value still gives the time view HH:mm.
        setTextFormat(R.id.time_text, ClockFormat.fromPattern(style.getClockFormat()).pattern);

        int chatId;

        // Only one of the two chat text views ends up visible. Marquee 0 picks chat_text1 and
        // hides chat_text2, and any other value does the reverse; the chosen view is then made
        // visible and styled.
        if (style.getMarquee() == 0) { //跑马灯
            chatId = R.id.chat_text1;
            setViewVisibility(R.id.chat_text2, View.GONE);
        } else {
            chatId = R.id.chat_text2;
            setViewVisibility(R.id.chat_text1, View.GONE);
        }
        setViewVisibility(chatId, View.VISIBLE);
        setColorOrDefault(chatId, style.getFontColor(), "#FFFFFF");
        setHtmlText(chatId, firstNonEmpty(feature.getChatContent(), "(自定义文本)"), style.getFontType());
        setTextViewTextSize(chatId, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        Weather weather = Weather.getWeather(feature);

        // These defaults apply when no weather record exists: the tile reads "未知" above "*℃", and
        // the icon is looked up for "*".
        String temString = "*";
        String cityName = "未知";
        String weatherType = "*";
        if (weather != null) {
            weatherType = weather.getWea_img();
            temString = weather.getTem();
            cityName = weather.getCity();
        }

        int imgRes = WeatherIcon.getIconRes(weatherType);
        setImageViewResource(R.id.weather_image, imgRes);

        setTextViewText(R.id.weather_text, String.format("%s\n%s℃", cityName, temString));

        //=================================时间==============================================

        int clockFontSize = style.getTimeClockFontSize();
        // The clock font size set here also drives the secondary text sizes below.
        setTextViewTextSize(R.id.time_text, TypedValue.COMPLEX_UNIT_SP, clockFontSize);

        // The secondary text stays 24 sp below the clock: 36 gives 12 and 48 gives 24, while a
        // clock size of 24 or less gives zero or a negative value.
        int adjustSize = 12 + (clockFontSize - 36);
        setTextViewTextSize(R.id.empty_text, TypedValue.COMPLEX_UNIT_SP, adjustSize);

        setTextViewTextSize(R.id.weather_text, TypedValue.COMPLEX_UNIT_SP, adjustSize);

        // Each tile carries its own package in the "pkg" extra, which onClickAction reads back.
        setClickIntent(R.id.empty_text, new Intent().putExtra("pkg", feature.getDateAppPkgName()));
        setClickIntent(R.id.time_text, new Intent().putExtra("pkg", feature.getTimeAppPkgName()));
        // In this pairing, date_text launches the weather app package and empty_text launches the
        // date app package, so a tap follows this mapping rather than the view names.
        setClickIntent(R.id.date_text, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));

        // An empty intent is enough here, because onClickAction picks the refresh case by view id
        // alone.
        setClickIntent(R.id.refresh_image,new Intent());
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        WeatherDataService.startUpdate(widget);
    }

    @Override
    public void onDetach() {
    }

    public enum ClockFormat {

        H_M("HH:mm"), H_M_S("HH:mm:ss");

        public String pattern;

        ClockFormat(String pattern) {
            this.pattern = pattern;
        }

        /**
         * Matches by exact, case-sensitive equality. Null or empty returns H_M, "HH:mm:ss" returns
         * H_M_S, and anything else, such as "hh:mm", also returns H_M.
         */
        public static ClockFormat fromPattern(String original) {
            ClockFormat result = ClockFormat.H_M;
            if (TextUtils.isEmpty(original)) {
                return result;
            }

            for (ClockFormat format : values()) {
                if (original.equals(format.pattern)) {
                    return format;
                }
            }
            return result;
        }
    }
}
