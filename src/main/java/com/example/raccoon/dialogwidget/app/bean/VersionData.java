/*
 * Describes an available app version and decides whether it is newer than the built-in one by
 * comparing the numbers after the underscore in version names.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class VersionData {
    public String downLoadLink;
    public int versionDate;
    public String versionName;

    // 版本名形如 "4.0_20201005"，取下划线后的日期部分
    private int parseVersionStr(String name){
        // Takes the segment after the first underscore, so "1.2_345" gives 345; the name must have
        // an underscore followed by an integer, or indexing or parseInt throws.
        String ss = name.split("_")[1];
        return Integer.parseInt(ss);
    }

    public String getDownLoadLink() {
        return downLoadLink;
    }

    public int getVersionDate() {
        return versionDate;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isHashNewVersion(){
        int now = parseVersionStr("4.0_20201005");
        // Only a strictly greater value counts as newer; equal values return false.
        return now < versionDate;
    }

    public void setDownLoadLink(String downLoadLink) {
        this.downLoadLink = downLoadLink;
    }

    public void setVersionDate(int versionDate) {
        this.versionDate = versionDate;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        this.versionDate = parseVersionStr(versionName);
    }
}
