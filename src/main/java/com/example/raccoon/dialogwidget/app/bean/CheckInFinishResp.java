/*
 * Models a reply with a result code, a message and a finish time held as a long. The class only
 * stores these values and leaves checking the code to its callers.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class CheckInFinishResp {

    public int code;
    public String msg;
    public long finishTime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
