/*
 * Caches one weather report per city as a LitePal row, with optional alarm and air-quality records
 * held as associated models. getWeather chooses the report for a widget's settings. It looks up by
 * city id first, then by city name, and for a feature with no stored row it builds a fixed sample
 * report instead. save stores the associated records before the report itself.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.text.TextUtils;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class Weather extends LitePalSupport{

    public long id;
    /**
     * Unique, so the table keeps at most one row per city id; saving a second report with the same
     * cityid fails instead of adding a row.
     */
    @Column(unique = true)
    public String cityid;
    public String date;
    public String week;
    /**
     * All report values, numeric ones such as tem and humidity included, are kept as text, so
     * callers must parse them before doing arithmetic.
     */
    public String update_time;
    public String city;
    public String cityEn;
    public String country;
    public String countryEn;
    public String wea;
    public String wea_img;
    public String tem;
    public String tem1;
    public String tem2;
    public String win;
    public String win_speed;
    public String win_meter;
    public String humidity;
    public String visibility;
    public String pressure;
    public String air;
    public String air_pm25;
    public String air_level;
    public String air_tips;
    /**
     * Associated models: they are written only when save() below stores them, and loaded only by
     * queries that request eager loading.
     */
    public WeatherAlarmBean alarm;
    public WeatherAqiBean aqi;

    /**
     * Returns null when the feature has neither a city nor a city id, and also when a stored
     * feature matches no report by either key.
     */
    public static Weather getWeather(WidgetFeature feature) {
        Weather weather = null;

        // Both keys are read from the caller's object before it is reloaded, so the lookups use
        // the values passed in rather than the stored ones.
        String cityId = feature.getCityId();
        String city = feature.getCity();
        if(TextUtils.isEmpty(city) && TextUtils.isEmpty(cityId)){
            return null;
        }

        // Reloads by id to tell a stored feature from one that was never saved; only a stored
        // feature triggers a database lookup.
        feature = LitePal.find(WidgetFeature.class,feature.getId());
        if(feature != null){
            try {
                // findFirst with true loads eagerly, so alarm and aqi come back filled in. Any
                // exception here is swallowed and leaves weather null. For example, a cityId with
                // no stored row leaves weather null, and the name lookup below then runs if city
                // is set.
                weather = LitePal.where("cityid = ?",cityId)
                                  .findFirst(Weather.class,true);
            }catch (Exception ignored){

            }
            // Fallback lookup by city name, run when cityid matched nothing or the query threw and
            // the feature has a city name.
            if (weather == null && city != null){
                weather = LitePal.where("city = ?",city)
                                  .findFirst(Weather.class,true);
            }
        }else{
            // A feature missing from the table gets a fixed sample report that sets only city,
            // temperature, condition, wind, icon and air level; nothing here saves it.
            weather = new Weather();
            weather.setCity("北京");
            weather.setTem("6");
            weather.setWea("晴");
            weather.setWin("北风");
            weather.setWea_img("*");
            weather.setAir_level("优");
        }

        return weather;
    }

    public String getAir() {
        return air;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getAir_pm25() {
        return air_pm25;
    }

    public String getAir_tips() {
        return air_tips;
    }

    public WeatherAlarmBean getAlarm() {
        return alarm;
    }

    public WeatherAqiBean getAqi() {
        return aqi;
    }

    public String getCity() {
        return city;
    }

    public String getCityEn() {
        return cityEn;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getDate() {
        return date;
    }

    public String getHumidity() {
        return humidity;
    }

    public long getId() {
        return id;
    }

    public String getPressure() {
        return pressure;
    }

    public String getTem() {
        return tem;
    }

    public String getTem1() {
        return tem1;
    }

    public String getTem2() {
        return tem2;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getWeek() {
        return week;
    }

    public String getWin() {
        return win;
    }

    public String getWin_meter() {
        return win_meter;
    }

    public String getWin_speed() {
        return win_speed;
    }

    /**
     * The associated records are saved first so that they have rows for LitePal to link when the
     * report is saved. A null alarm or aqi is skipped. The return value reflects only the report's
     * own save, not the children's.
     */
    @Override
    public boolean save() {
        if (alarm != null){
            alarm.save();
        }
        if(aqi != null){
            aqi.save();
        }
        return super.save();
    }

    /**
     * Setters return nothing, so each value is set in its own statement.
     */
    public void setAir(String air) {
        this.air = air;
    }

    public void setAir_level(String air_level) {
        this.air_level = air_level;
    }

    public void setAir_pm25(String air_pm25) {
        this.air_pm25 = air_pm25;
    }

    public void setAir_tips(String air_tips) {
        this.air_tips = air_tips;
    }

    public void setAlarm(WeatherAlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setAqi(WeatherAqiBean aqi) {
        this.aqi = aqi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public void setTem1(String tem1) {
        this.tem1 = tem1;
    }

    public void setTem2(String tem2) {
        this.tem2 = tem2;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWea_img(String wea_img) {
        this.wea_img = wea_img;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWin_meter(String win_meter) {
        this.win_meter = win_meter;
    }

    public void setWin_speed(String win_speed) {
        this.win_speed = win_speed;
    }

    /**
     * appendField receives each value with the label of the next field, so labels run one step
     * ahead; alarm and aqi are appended through their own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilder("Weather{id=");
        sb.append(id);
        sb.append(", cityid='");
        StringUtils.appendField(sb, cityid, '\'', ", date='");
        StringUtils.appendField(sb, date, '\'', ", week='");
        StringUtils.appendField(sb, week, '\'', ", update_time='");
        StringUtils.appendField(sb, update_time, '\'', ", city='");
        StringUtils.appendField(sb, city, '\'', ", cityEn='");
        StringUtils.appendField(sb, cityEn, '\'', ", country='");
        StringUtils.appendField(sb, country, '\'', ", countryEn='");
        StringUtils.appendField(sb, countryEn, '\'', ", wea='");
        StringUtils.appendField(sb, wea, '\'', ", wea_img='");
        StringUtils.appendField(sb, wea_img, '\'', ", tem='");
        StringUtils.appendField(sb, tem, '\'', ", tem1='");
        StringUtils.appendField(sb, tem1, '\'', ", tem2='");
        StringUtils.appendField(sb, tem2, '\'', ", win='");
        StringUtils.appendField(sb, win, '\'', ", win_speed='");
        StringUtils.appendField(sb, win_speed, '\'', ", win_meter='");
        StringUtils.appendField(sb, win_meter, '\'', ", humidity='");
        StringUtils.appendField(sb, humidity, '\'', ", visibility='");
        StringUtils.appendField(sb, visibility, '\'', ", pressure='");
        StringUtils.appendField(sb, pressure, '\'', ", air='");
        StringUtils.appendField(sb, air, '\'', ", air_pm25='");
        StringUtils.appendField(sb, air_pm25, '\'', ", air_level='");
        StringUtils.appendField(sb, air_level, '\'', ", air_tips='");
        StringUtils.appendField(sb, air_tips, '\'', ", alarm=");
        sb.append(alarm);
        sb.append(", aqi=").append(aqi);
        sb.append('}');
        return sb.toString();
    }
}
