/*
 * Carries app version details (result code, version number, message, title and download link) and
 * implements Parcelable so it can travel between components inside Intents or Bundles.
 * writeToParcel and the Parcel constructor form a pair that must write and read the same fields in
 * the same order.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APP 版本信息
 */
public class VersionInfo implements Parcelable {
    public int code;
    /**
     * 版本号
     */
    public int version;

    /**
     * 消息备注
     */
    public String msg;

    public String title;

    /**
     * 下载地址
     */
    public String link;

    public int getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as code, version, msg, title, link; the Parcel constructor reads in exactly this
        // order, so adding or reordering a field means changing both.
        dest.writeInt(this.code);
        dest.writeInt(this.version);
        dest.writeString(this.msg);
        dest.writeString(this.title);
        dest.writeString(this.link);
    }

    public VersionInfo() {
    }

    /**
     * Leaves code at its default of 0.
     */
    public VersionInfo(int version, String msg, String title, String link) {
        this.version = version;
        this.msg = msg;
        this.title = title;
        this.link = link;
    }

    public VersionInfo(Parcel in) {
        this.code = in.readInt();
        this.version = in.readInt();
        this.msg = in.readString();
        this.title = in.readString();
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
