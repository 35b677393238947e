/*
 * LitePal model for the aqi part of the weather, holding only the row id LitePal sets on save;
 * toString shows that id.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

/**
 * The weather JSON's "aqi" object, saved by Weather.save() before the weather itself. No code
 * reads any of its values, so it keeps only its row id; Gson drops the object's keys.
 */
public class WeatherAqiBean extends LitePalSupport {

    public long id;

    @Override
    public String toString() {
        return StringUtils.newBuilder("WeatherAqiBean{id=").append(id).append('}').toString();
    }
}
