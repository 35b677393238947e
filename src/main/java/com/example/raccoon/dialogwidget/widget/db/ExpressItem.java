/*
 * Stores a tracking number and its remark as a LitePal row and passes them between components as a
 * Parcelable.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class ExpressItem extends LitePalSupport implements Parcelable {

    public long    id;
    /**
     * 快递单号
     */
    public String  num;
    /**
     * 快递单备注
     */
    public String  remark;


    public ExpressItem() {
    }


    public long getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }


    /**
     * Each setter returns this so calls chain, for example new
     * ExpressItem().setNum(n).setRemark(r).
     */
    public ExpressItem setId(long id) {
        this.id = id;
        return this;
    }

    public ExpressItem setNum(String num) {
        this.num = num;
        return this;
    }

    public ExpressItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }


    /**
     * Reads id, num and remark in the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    public ExpressItem(Parcel in) {
        id = in.readLong();
        num = in.readString();
        remark = in.readString();
    }

    public static final Creator<ExpressItem> CREATOR = new Creator<ExpressItem>() {
        @Override
        public ExpressItem createFromParcel(Parcel in) {
            return new ExpressItem(in);
        }

        @Override
        public ExpressItem[] newArray(int size) {
            return new ExpressItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(num);
        dest.writeString(remark);
    }
}
