/*
 * Gson target for one reply, filled from the JSON keys of the same names; a reply without "code"
 * leaves it 0, and missing "msg" or "data" stay null.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * Reply to adding a check-in item, parsed by Gson: a result code (0 is success), a message and
 * the new item, which has the same keys as an item of CheckInDownloadReps.
 */
public class AddCheckInData {

    public int                          code;
    public String                       msg;
    public CheckInDownloadReps.DataBean data;

    public int getCode() {
        return code;
    }

    public CheckInDownloadReps.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
