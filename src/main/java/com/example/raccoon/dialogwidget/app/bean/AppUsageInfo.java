/*
 * Holds an app's display name, package, icon bitmap and a time value. Its setters return the same
 * instance, so several fields can be set in one chained expression. Instances sort by time,
 * largest first, through compareTo.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.graphics.Bitmap;

public class AppUsageInfo implements Comparable<AppUsageInfo> {

    public String appName;
    public String pkg;
    public Bitmap bitmap;
    public long time;

    public AppUsageInfo(String appName, String pkg, Bitmap bitmap, long time) {
        this.appName = appName;
        this.pkg = pkg;
        this.bitmap = bitmap;
        this.time = time;
    }

    public String getAppName() {
        return appName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPkg() {
        return pkg;
    }

    public long getTime() {
        return time;
    }

    public AppUsageInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppUsageInfo setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public AppUsageInfo setPkg(String pkg) {
        this.pkg = pkg;
        return this;
    }

    public AppUsageInfo setTime(long time) {
        this.time = time;
        return this;
    }

    @Override
    public int compareTo(AppUsageInfo o) {
        // The arguments are swapped to give descending order. For items with times 500 and 200,
        // calling compareTo on the 500 item gives Long.compare(200, 500) = -1, so it sorts ahead.
        return Long.compare(o.time, time);
    }
}
