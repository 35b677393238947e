/*
 * Holds a titled entry with a target value as a LitePal row that can also be sent through a
 * Parcel. Its day count is computed from the target on each call rather than read from storage,
 * and compareTo orders entries by that count.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.sdk.app.PayResultActivity;

import org.litepal.crud.LitePalSupport;

public class TimeListItem extends LitePalSupport implements Parcelable{
    public long   id;
    public String title;
    public long target;
    public long   dayNum;

    /**
     * Recomputes the value from getTarget() through the static call below on every call; the
     * dayNum field is not read here.
     */
    public long getDayNum() {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllllll(getTarget());
    }

    public long getId() {
        return id;
    }

    public long getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public TimeListItem setId(long id) {
        this.id = id;
        return this;
    }

    public TimeListItem setTarget(long target) {
        this.target = target;
        return this;
    }

    public TimeListItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Orders items by ascending getDayNum(). For example, an item at 3 compared with one at 10
     * gives 3 - 10 = -7, so the item at 3 sorts first.
     */
    public int compareTo(TimeListItem o) {
        return (int) (getDayNum() - o.getDayNum());
    }

    //---------------Parcelable----------------

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sends the stored dayNum field, not the result of getDayNum(); the Parcel constructor reads
     * the four values back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.target);
        dest.writeLong(this.dayNum);
    }

    public TimeListItem() {
    }

    public TimeListItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.target = in.readLong();
        this.dayNum = in.readLong();
    }

    public static final Creator<TimeListItem> CREATOR = new Creator<TimeListItem>() {
        @Override
        public TimeListItem createFromParcel(Parcel source) {
            return new TimeListItem(source);
        }

        @Override
        public TimeListItem[] newArray(int size) {
            return new TimeListItem[size];
        }
    };
//-----------------Parcelable---------------------------
}
