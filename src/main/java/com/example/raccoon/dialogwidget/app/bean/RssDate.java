/*
 * Collects the channel fields of an RSS feed, its item list, a list of image URLs and a result
 * message. The constructor creates both lists empty, so addImg and setRssItemListSize can append
 * before any setter runs. setRssItemListSize pads the item list with blank RSSItem objects, so
 * entries exist that can then be fetched by index and filled in.
 */
package com.example.raccoon.dialogwidget.app.bean;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class RssDate {

    public String title;
    public String link;
    public String description;
    public String pubDate;
    public String language;
    public String rssVersion ;
    public String lastBuildDate ;
    public String generator ;
    public String resultMsg ;

    public List<RSSItem> rssItemList;
    public List<String> imgList;

    public void addImg(String img) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither is added. Duplicate URLs
        // are kept.
        if (!TextUtils.isEmpty(img)) {
            this.imgList.add(img);
        }
    }

    // Appends the given number of empty items to the current list
    public void setRssItemListSize(int size) {
        // Nothing clears the list first, so calling this twice with 3 leaves six items. A size of
        // zero or less adds nothing.
        for (int i = 0; i < size; i++) {
            rssItemList.add(new RSSItem());
        }
    }

    public RssDate() {
        rssItemList = new ArrayList<>();
        imgList = new ArrayList<>();
    }

    public String getDescription() {
        return description;
    }

    public String getGenerator() {
        return generator;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getLanguage() {
        return language;
    }


    public String getLastBuildDate() {
        return lastBuildDate;
    }

    public String getLink() {
        return link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<RSSItem> getRssItemList() {
        return rssItemList;
    }

    public String getRssVersion() {
        return rssVersion;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenerator(String generator) {
        this.generator = generator;
    }

    /**
     * Replaces the list that addImg writes into, so the list passed here must be non-null and must
     * support add.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastBuildDate(String lastBuildDate) {
        this.lastBuildDate = lastBuildDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Replaces the list that setRssItemListSize appends to, so the list passed here must be
     * non-null and must support add.
     */
    public void setRssItemList(List<RSSItem> rssItemList) {
        this.rssItemList = rssItemList;
    }

    public void setRssVersion(String rssVersion) {
        this.rssVersion = rssVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
