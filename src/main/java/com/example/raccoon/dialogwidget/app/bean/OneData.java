/*
 * Holds one daily content record: text, note, translation, picture links, caption, a date line,
 * values keyed s_pv and sp_pv, and a list of tags. Gson fills the public fields from JSON by field
 * name. The @SerializedName annotations map the snake_case keys s_pv, sp_pv and fenxiang_img onto
 * camel-case fields. Every scalar value is a String, so numeric-looking values arrive as text and
 * callers must convert them.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OneData {

    /**
     * Without this annotation Gson would look for a key named sPv and leave the field null. The
     * getter and setter spell it SPv.
     */
    @SerializedName("s_pv")
    public String sPv;
    @SerializedName("sp_pv")
    public String spPv;
    public String sid;
    public String tts;
    public String content;
    public String note;
    public String love;
    public String translation;
    public String picture;
    public String picture2;
    public String caption;
    public String dateline;
    /**
     * Maps the fenxiang_img key. The Java field can be renamed and still be filled as long as the
     * annotation stays.
     */
    @SerializedName("fenxiang_img")
    public String fenxiangImg;
    /**
     * With Gson this is null, not an empty list, when the JSON has no tags key, so it must be
     * checked before iterating.
     */
    public List<TagsBean> tags;

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public String getDateline() {
        return dateline;
    }

    public String getFenxiangImg() {
        return fenxiangImg;
    }

    public String getLove() {
        return love;
    }

    public String getNote() {
        return note;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getSPv() {
        return sPv;
    }

    public String getSid() {
        return sid;
    }

    public String getSpPv() {
        return spPv;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTts() {
        return tts;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setFenxiangImg(String fenxiangImg) {
        this.fenxiangImg = fenxiangImg;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public void setSPv(String sPv) {
        this.sPv = sPv;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSpPv(String spPv) {
        this.spPv = spPv;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    /**
     * Both id and name are typed Object, so Gson maps a JSON number to Double, a string to String
     * and an object to a map. Callers must check the runtime type before casting.
     */
    public static class TagsBean {
        public Object id;
        public Object name;

        public Object getId() {
            return id;
        }

        public Object getName() {
            return name;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }
}
