package com.example.raccoon.dialogwidget.app.bean;

public class CalendarItem {
    public String day;
    public String lunarDay;
    public long time;
    public int todoCount;
    public boolean currentMonth;


    public CalendarItem(String day, String lunarDay, long time, int todoCount, boolean currentMonth) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.time = time;
        this.todoCount = todoCount;
        this.currentMonth = currentMonth;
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

    public int getTodoCount() {
        return todoCount;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }
}
