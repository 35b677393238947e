/*
 * Converts a Gregorian date to a lunar day through ICU and spells its parts in Chinese. The name
 * tables are indexed by month and day, and the text methods build on getLunarMonthText and
 * getDayName.
 */
package unnamed;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * A day of the Chinese lunar calendar: year, month (1 to 12) and day (1 to 30), with the leap-month
 * flag, converted from the Gregorian calendar through ICU's ChineseCalendar.
 */
public class LunarDateBase {
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    public static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public int year;
    public int month;
    public int day;
    /**
     * False unless fromSolar sets it; the constructor never does.
     */
    public boolean leapMonth;

    public LunarDateBase(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The lunar day of a Gregorian date; month is 1 to 12.
     */
    public static LunarDate fromSolar(int year, int month, int day) {
        // GregorianCalendar months start at 0, hence month - 1; ChineseCalendar months also start
        // at 0, hence the + 1 below.
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        // Subtracting 2637 turns ICU's extended year, counted from its epoch, into the Gregorian
        // number of the lunar year, e.g. 4661 becomes 2024.
        LunarDate lunar = new LunarDate(chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
                chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.DAY_OF_MONTH));
        lunar.leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return lunar;
    }

    /**
     * The month's name, e.g. 正月, 闰四月, 腊月.
     */
    public String getLunarMonthText() {
        // month must be 1 to 12. A leap month reuses its base month's name with 闰 in front, e.g.
        // leap month 4 gives 闰四月.
        return (leapMonth ? "闰" : "") + MONTH_NAMES[month - 1] + "月";
    }

    /**
     * The month and day, e.g. 正月初一, 八月十五.
     */
    public String getLunarText() {
        return getLunarMonthText() + getDayName();
    }

    /**
     * The day as a calendar cell shows it: the month's name on its first day, else the day, e.g.
     * 初八, 二十, 廿三.
     */
    public String getLunarDayText() {
        // Day 1 shows the month name instead, e.g. 正月 rather than 初一.
        return day == 1 ? getLunarMonthText() : getDayName();
    }

    public String getDayName() {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // The tens digit picks the prefix and the units digit picks the number: day 8 gives 初八, 15
        // gives 十五, 23 gives 廿三. Days 10, 20 and 30 are handled above because day % 10 - 1 would
        // be -1 for them.
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
    }
}
