/*
 * LitePal model for a check-in record: a uid generated when the object is built, a required guid,
 * a year and a log string made of CHECK_IN and NO_CHECK_IN characters.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.UidGenerator;

public class CheckInLog extends LitePalSupport {

    public static char CHECK_IN = '1';
    public static char NO_CHECK_IN = '0';
    /**
     * Twelve comma-separated groups of 32 NO_CHECK_IN characters, so a new row has no position
     * marked CHECK_IN. Each group takes 33 characters with its comma, so the first character of
     * the second group is at index 33.
     */
    public static String initLog = "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000," +
            "00000000000000000000000000000000";

    public long    id;

    /**
     * Generated with the clog prefix whenever an object is constructed, so it exists before the
     * first save.
     */
    @Column(nullable = false)
    public String  uid = UidGenerator.generate("clog");

    @Column(nullable = false)
    public String  guid;

    @Column(nullable = false)
    public String  log = initLog;

    public int     year;


    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public String getUid() {
        return uid;
    }

    public int getYear() {
        return year;
    }


    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
