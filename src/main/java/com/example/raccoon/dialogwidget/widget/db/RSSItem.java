/*
 * Holds one feed entry as a LitePal table row that can also be passed between Android components
 * as a Parcelable. Values come in through the chainable setters and are stored by LitePal.
 * writeToParcel flattens them in a fixed field order, and the Parcel constructor rebuilds them in
 * that same order. The guid column limits each entry to a single row.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class RSSItem extends LitePalSupport implements Parcelable{

    /**
     * Row key that LitePal fills in on save; a new object holds Java's default of 0 until then.
     */
    public long   id;          //id
    /**
     * The database rejects a null guid and any guid that is already stored, so the same entry
     * cannot be saved twice.
     */
    @Column(nullable = false,unique = true)
    public String guid;        //单条订阅id
    public String rssTitle;    //RSS订阅的标题
    public String rssLink;     //RSS订阅的链接
    public String link;        //订阅的单条链接
    public String title;       //订阅的标题
    public String description; //订阅的摘要
    public String pubDate;     //原始的文章发布时间
    public long   pubDateTime; //记录在数据库的文章发布时间
    public String previewImg;  //订阅的预览图

    public String getDescription() {
        return description;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getPubDate() {
        return pubDate;
    }

    public long getPubDateTime() {
        return pubDateTime;
    }

    public String getRssLink() {
        return rssLink;
    }

    public String getRssTitle() {
        return rssTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters return this, so an entry can be built in one chained expression before save().
     */
    public RSSItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public RSSItem setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public RSSItem setId(long id) {
        this.id = id;
        return this;
    }

    public RSSItem setLink(String link) {
        this.link = link;
        return this;
    }

    public RSSItem setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
        return this;
    }

    public RSSItem setPubDate(String pubDate) {
        this.pubDate = pubDate;
        return this;
    }

    public RSSItem setPubDateTime(long pubDateTime) {
        this.pubDateTime = pubDateTime;
        return this;
    }

    public RSSItem setRssLink(String rssLink) {
        this.rssLink = rssLink;
        return this;
    }

    public RSSItem setRssTitle(String rssTitle) {
        this.rssTitle = rssTitle;
        return this;
    }

    public RSSItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel format. The Parcel constructor must read the same ten values
     * in the same order; after the first mismatch, every later field gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.guid);
        dest.writeString(this.rssTitle);
        dest.writeString(this.rssLink);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.pubDate);
        dest.writeLong(this.pubDateTime);
        dest.writeString(this.previewImg);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is needed for plain new RSSItem() calls.
     */
    public RSSItem() {
    }

    public RSSItem(Parcel in) {
        this.id = in.readLong();
        this.guid = in.readString();
        this.rssTitle = in.readString();
        this.rssLink = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.pubDate = in.readString();
        this.pubDateTime = in.readLong();
        this.previewImg = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single items and arrays of items from a Parcel;
     * createFromParcel hands off to the Parcel constructor above.
     */
    public static final Creator<RSSItem> CREATOR = new Creator<RSSItem>() {
        @Override
        public RSSItem createFromParcel(Parcel source) {
            return new RSSItem(source);
        }

        @Override
        public RSSItem[] newArray(int size) {
            return new RSSItem[size];
        }
    };
}
