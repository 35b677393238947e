/*
 * Bundles a check-in item with its log, a flag for whether it was checked in today, and the total
 * number of check-in days. It computes nothing itself. The count and the today flag are only as
 * current as whoever last set them.
 */
package com.example.raccoon.dialogwidget.app.bean;

import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;

public class CheckInData {

    public CheckInItem checkInItem;
    public CheckInLog checkInLog;
    public boolean isCheckInToday;
    public long checkInCountDay;//打卡总天数

    public long getCheckInCountDay() {
        return checkInCountDay;
    }

    public CheckInItem getCheckInItem() {
        return checkInItem;
    }

    public CheckInLog getCheckInLog() {
        return checkInLog;
    }

    public boolean isCheckInToday() {
        return isCheckInToday;
    }

    public void setCheckInCountDay(long checkInCountDay) {
        this.checkInCountDay = checkInCountDay;
    }

    public void setCheckInItem(CheckInItem checkInItem) {
        this.checkInItem = checkInItem;
    }

    public void setCheckInLog(CheckInLog checkInLog) {
        this.checkInLog = checkInLog;
    }

    public void setCheckInToday(boolean checkInToday) {
        isCheckInToday = checkInToday;
    }
}
