package com.alipay.sdk.app;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Holder of the app's own utility class, which stands in this package under this name.
 */
public class PayResultActivity {

    public static class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

        /**
         * Whether the text is a colour that Color.parseColor accepts, e.g. "#FFFFFF".
         */
        public static boolean Illl(String color) {
            if (TextUtils.isEmpty(color)) {
                return false;
            }
            try {
                Color.parseColor(color);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        /**
         * Whole calendar days between today and the day of the given time, counted the same way
         * before and after it (countdown and count-up).
         */
        public static long Illlllllllllllllllllll(long time) {
            long diff = startOfDay(time) - startOfDay(System.currentTimeMillis());
            return Math.abs(Math.round(diff / (double) TimeUnit.DAYS.toMillis(1)));
        }

        private static long startOfDay(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }
    }
}
