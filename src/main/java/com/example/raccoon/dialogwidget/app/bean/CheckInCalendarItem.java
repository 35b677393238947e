/*
 * Describes one day cell of a check-in calendar: day text, lunar-calendar text, a time value, and
 * three flags. The flags mark whether the day was checked in and whether it is marked as a start
 * or an end. They are independent booleans set by the constructor or setters. The class never
 * checks that they agree, so a day can be both start and end.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class CheckInCalendarItem {

    public String day;
    public String lunarDay;
    public long time;
    public boolean isCheckIn;//标记是否打卡
    public boolean isStart;//标记是否为开始
    public boolean isEnd;//标记是否为结束


    public CheckInCalendarItem(String day, String lunarDay, long time, boolean isCheckIn, boolean isStart, boolean isEnd) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.time = time;
        this.isCheckIn = isCheckIn;
        this.isStart = isStart;
        this.isEnd = isEnd;
    }


    public String getDay() {
        return day;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public long getTime() {
        return time;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * The setters drop the "is" prefix that the fields carry, while the getters keep it as
     * isCheckIn, isStart and isEnd.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
