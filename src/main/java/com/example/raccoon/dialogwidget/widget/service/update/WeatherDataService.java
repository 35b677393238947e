/*
 * Refreshes a widget's stored weather on an IntentService worker thread and skips the network when
 * the stored reading is recent. onHandleIntent loads the current Weather for the widget feature,
 * parses its date and update time with dateFormat, and fetches only when that moment is in the
 * future or at least 30 minutes old. A response is turned into a Weather through a fromJson call.
 * When that Weather names a city, it replaces the stored rows for its city id and supplies the
 * widget feature's city and city id. A toast reports the outcome only for two specific actions,
 * and the widget is refreshed on every handled intent.
 */
package com.example.raccoon.dialogwidget.widget.service.update;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Weather;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

import unnamed.Logger;
import unnamed.StringTable;

public class WeatherDataService extends IntentService {

    /**
     * A single shared formatter that parses the stored date and update time after onHandleIntent
     * joins them with a separator.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable.decodeString(179), Locale.getDefault());

    public WeatherDataService() {
        super(StringTable.decodeString(164));
    }

    public static void startUpdateWithAction(AppWidget appWidget, String action) {
        Intent intent = new Intent(App.context, WeatherDataService.class);
        intent.putExtra(StringTable.decodeString(166), appWidget);
        intent.setAction(action);
        App.context.startService(intent);
    }

    public static void startUpdate(AppWidget appWidget) {
        Intent intent = new Intent(App.context, WeatherDataService.class);
        intent.putExtra(StringTable.decodeString(165), appWidget);
        App.context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        AppWidget appWidget = intent.getParcelableExtra(StringTable.decodeString(167));
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        String message;
        Weather current = Weather.getWeather(widgetFeature);
        // When there is no stored weather, or its time cannot be parsed, toUpdate stays true and a
        // fetch happens.
        boolean toUpdate = true;
        if (current != null) {
            try {
                Date now = new Date();
                long readDate = dateFormat.parse(current.getDate() + StringTable.decodeString(178) + current.getUpdate_time()).getTime();
                // A reading 10 minutes old gives 600000 ms, which is under the 1800000 ms limit,
                // so there is no fetch. A timestamp later than now also forces a fetch.
                toUpdate = readDate > now.getTime() || now.getTime() - readDate >= 30 * 60 * 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!toUpdate) {
            message = StringTable.decodeString(170);
        } else {
            String weatherUrl = StringTable.decodeString(171);
            String cityDefault = StringTable.decodeString(172);
            String cityIdDefault = StringTable.decodeString(173);
            // The request URL is formatted with the feature's city and city id, and each falls
            // back to its default when empty.
            String reqUrl = String.format(weatherUrl,
                    !TextUtils.isEmpty(widgetFeature.getCity()) ? widgetFeature.getCity() : cityDefault,
                    !TextUtils.isEmpty(widgetFeature.getCityId()) ? widgetFeature.getCityId() : cityIdDefault);
            Logger.instance.logInfo(reqUrl);
            // This message is set before the request and is kept when the response has no body or
            // the parsed weather has no city.
            message = StringTable.decodeString(174);
            SystemClock.sleep(50);
            OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder().url(reqUrl).build();
            final Call call = client.newCall(request);
            try {
                Response response = call.execute();
                if (response.body() != null) {
                    String weatherJson = response.body().string();
                    Logger.instance.logInfo(weatherJson);
                    Weather weather = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(weatherJson, Weather.class);
                    if (weather != null && !TextUtils.isEmpty(weather.getCity())) {
                        // Stored rows matched by the condition with the new city id are removed
                        // before the new row is saved.
                        LitePal.deleteAll(Weather.class, StringTable.decodeString(175), weather.getCityid());
                        weather.save();
                        widgetFeature.setCityId(weather.getCityid());
                        widgetFeature.setCity(weather.getCity());
                        // The feature takes its city and city id from the response, so later
                        // requests use the values the service returned.
                        widgetFeature.update(widgetFeature.getId());
                        appWidget.setUpdateTime(new Date().getTime());
                        appWidget.update(appWidget.getId());
                        message = String.format(Locale.getDefault(), StringTable.decodeString(176), widgetFeature.getCity());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The failure message is formatted with the feature's stored city, which may be
                // empty.
                message = String.format(Locale.getDefault(), StringTable.decodeString(177), widgetFeature.getCity());
            }
        }
        if (StringTable.decodeString(168).equals(intent.getAction()) || StringTable.decodeString(169).equals(intent.getAction())) {
            FrameWorkWidget.showToast(message);
        }
        FrameWorkWidget.refreshWidget(appWidget);
    }
}
