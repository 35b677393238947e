/*
 * Models a city lookup response: a code, a message, a total count and a list of matching cities.
 * Each city entry carries paired English and Chinese names for city, province, country and a
 * leader field, plus an id and coordinates. All fields are public with plain accessors, so a
 * name-based JSON mapper such as Gson can fill them. Nothing is computed or checked here.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

public class ResultCityData {

    public int code;
    public String msg;
    /**
     * Total is stored as received. Nothing ties it to data.size(), so the two values can differ,
     * and callers iterating results should use the list itself.
     */
    public int total;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One candidate city. Fields ending in en hold English text and those ending in zh hold
     * Chinese text, so a caller picks one suffix per display language.
     */
    public static class DataBean {

        public String cityen;
        public String cityzh;
        public String countryen;
        public String countryzh;
        public String id;
        /**
         * Latitude and longitude are kept as strings, so callers parse them themselves. For
         * example, Double.parseDouble("39.9") gives 39.9, and text that does not parse throws
         * NumberFormatException.
         */
        public String lat;
        public String leaderen;
        public String leaderzh;
        public String lon;
        public String provinceen;
        public String provincezh;

        public String getCityen() {
            return cityen;
        }

        public String getCityzh() {
            return cityzh;
        }

        public String getCountryen() {
            return countryen;
        }

        public String getCountryzh() {
            return countryzh;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLeaderen() {
            return leaderen;
        }

        public String getLeaderzh() {
            return leaderzh;
        }

        public String getLon() {
            return lon;
        }

        public String getProvinceen() {
            return provinceen;
        }

        public String getProvincezh() {
            return provincezh;
        }

        public void setCityen(String cityen) {
            this.cityen = cityen;
        }

        public void setCityzh(String cityzh) {
            this.cityzh = cityzh;
        }

        public void setCountryen(String countryen) {
            this.countryen = countryen;
        }

        public void setCountryzh(String countryzh) {
            this.countryzh = countryzh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLeaderen(String leaderen) {
            this.leaderen = leaderen;
        }

        public void setLeaderzh(String leaderzh) {
            this.leaderzh = leaderzh;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setProvinceen(String provinceen) {
            this.provinceen = provinceen;
        }

        public void setProvincezh(String provincezh) {
            this.provincezh = provincezh;
        }
    }
}
