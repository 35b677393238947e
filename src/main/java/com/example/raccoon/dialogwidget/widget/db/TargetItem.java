/*
 * Stores a goal as a LitePal row with a title, a unit, target and current counts and a creation
 * time, and lets it travel between components as a Parcelable. Each target owns a generated uid,
 * and TargetItemLog entries point at that uid rather than at the row id. getUid repairs an empty
 * uid by generating one and writing it back to the row, so reading it can touch the database.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;
import unnamed.UidGenerator;

public class TargetItem extends LitePalSupport implements Parcelable{
    public long   id;
    /**
     * Every new instance gets a fresh uid, including one built by the Parcel constructor; there
     * the instance initializer runs first and the parcel value then overwrites it.
     */
    public String uid = UidGenerator.generate("target");
    /**
     * The column rejects null, so guid must be set before save().
     */
    @Column(nullable = false)
    public String guid;
    public String title;
    public String encourage;
    public String unit;
    public long   targetNum;
    public long   currentNum;
    /**
     * Stamped when the object is constructed; setCreateTime or a value read from a parcel replaces
     * it.
     */
    public long   createTime = StringUtils.currentTime();

    public TargetItem(){
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEncourage() {
        return encourage;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    /**
     * Builds an unsaved log entry linked to this target by uid, not by id. The caller fills in
     * the amount and saves the entry.
     */
    public TargetItemLog getTargetItemLog(){
        TargetItemLog log = new TargetItemLog();
        log.setTargetGuid(getUid());
        return log;
    }

    public long getTargetNum() {
        return targetNum;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if(TextUtils.isEmpty(uid)){
            //uid为空时重新生成并保存
            uid = UidGenerator.generate("target");
            // Writes this object's values to the row with this id, so later reads of the row
            // return the same uid instead of generating another.
            update(id);
        }
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * These setters return nothing, unlike RSSItem's, so they cannot be chained.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentNum(long currentNum) {
        this.currentNum = currentNum;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTargetNum(long targetNum) {
        this.targetNum = targetNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values, and the Parcel constructor reads them back in exactly this order, so
     * adding a field means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.guid);
        dest.writeString(this.title);
        dest.writeString(this.encourage);
        dest.writeString(this.unit);
        dest.writeLong(this.targetNum);
        dest.writeLong(this.currentNum);
        dest.writeLong(this.createTime);
    }

    public TargetItem(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readString();
        this.guid = in.readString();
        this.title = in.readString();
        this.encourage = in.readString();
        this.unit = in.readString();
        this.targetNum = in.readLong();
        this.currentNum = in.readLong();
        this.createTime = in.readLong();
    }

    /**
     * Lets Android rebuild a TargetItem, or an array of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<TargetItem> CREATOR = new Creator<TargetItem>() {
        @Override
        public TargetItem createFromParcel(Parcel source) {
            return new TargetItem(source);
        }

        @Override
        public TargetItem[] newArray(int size) {
            return new TargetItem[size];
        }
    };
}
