/*
 * Gson target for replies without a payload; a missing "code" leaves 0.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * Plain server reply parsed by Gson: a result code (0 is success) and a message.
 */
public class ResponseData {

    public int    code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
