/*
 * Stores one weather alarm, with its type, level and content text, as a LitePal row that Weather
 * holds in its alarm field and saves before itself.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

public class WeatherAlarmBean extends LitePalSupport {

    /**
     * Row key filled in by LitePal on save, whether through Weather.save() or a direct save();
     * until then it holds Java's default of 0.
     */
    public long id;
    public String alarm_type;
    public String alarm_level;
    public String alarm_content;

    public String getAlarm_content() {
        return alarm_content;
    }

    public String getAlarm_level() {
        return alarm_level;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public long getId() {
        return id;
    }

    public void setAlarm_content(String alarm_content) {
        this.alarm_content = alarm_content;
    }

    public void setAlarm_level(String alarm_level) {
        this.alarm_level = alarm_level;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public void setId(long id) {
        this.id = id;
    }
}
