/*
 * Models a response with a numeric code, a message, a list of check-in items and a list of
 * check-in log records. Field names match response keys, so a name-based JSON mapper such as Gson
 * can fill the public fields. When a key is absent, that list stays null rather than empty. Items
 * and logs are separate flat lists, so a caller pairs each log with its item by matching
 * checkInItemId.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

public class CheckInDownloadReps {

    /**
     * The class does not interpret code; callers decide which values count as success.
     */
    public int code;
    public String msg;
    public List<DataBean> data;
    public List<LogBean> log;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setLog(List<LogBean> log) {
        this.log = log;
    }

    /**
     * One check-in item: its id, title, owning user, an integer status, and creation and finish
     * times held as long values. The class gives no meaning to status values.
     */
    public static class DataBean {

        public long checkInCreateTime;
        public long checkInFinishTime;
        public String checkInItemId;
        public int checkInStatus;
        public String checkInTitle;
        public String userId;

        public long getCheckInCreateTime() {
            return checkInCreateTime;
        }

        public long getCheckInFinishTime() {
            return checkInFinishTime;
        }

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public int getCheckInStatus() {
            return checkInStatus;
        }

        public String getCheckInTitle() {
            return checkInTitle;
        }

        public String getUserId() {
            return userId;
        }

        public void setCheckInCreateTime(long checkInCreateTime) {
            this.checkInCreateTime = checkInCreateTime;
        }

        public void setCheckInFinishTime(long checkInFinishTime) {
            this.checkInFinishTime = checkInFinishTime;
        }

        public void setCheckInItemId(String checkInItemId) {
            this.checkInItemId = checkInItemId;
        }

        public void setCheckInStatus(int checkInStatus) {
            this.checkInStatus = checkInStatus;
        }

        public void setCheckInTitle(String checkInTitle) {
            this.checkInTitle = checkInTitle;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * One log record for an item in a given year. checkInItemId ties it to a DataBean with the
     * same id. checkInLog holds the log content as a single string, which nothing here parses.
     */
    public static class LogBean {

        public String checkInItemId;
        public String checkInLog;
        public String checkInLogId;
        /**
         * The year is a separate int field, so the same item can have one log record per year.
         */
        public int checkInYear;

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public String getCheckInLog() {
            return checkInLog;
        }

        public String getCheckInLogId() {
            return checkInLogId;
        }

        public int getCheckInYear() {
            return checkInYear;
        }

        public void setCheckInItemId(String checkInItemId) {
            this.checkInItemId = checkInItemId;
        }

        public void setCheckInLog(String checkInLog) {
            this.checkInLog = checkInLog;
        }

        public void setCheckInLogId(String checkInLogId) {
            this.checkInLogId = checkInLogId;
        }

        public void setCheckInYear(int checkInYear) {
            this.checkInYear = checkInYear;
        }
    }
}
