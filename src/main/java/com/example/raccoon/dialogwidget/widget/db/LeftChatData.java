/*
 * LitePal model for one chat message row: a nickname, the text content, an avatar image path, font
 * and bubble colors kept as raw strings, a guid and the creation time.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class LeftChatData extends LitePalSupport {

    /**
     * Unlike the guid in ClipboardItem and CheckInLog, this guid is not declared NOT NULL, so rows
     * can be saved without it.
     */
    public long            id;
    public String          guid;
    /**
     * 昵称
     */
    public String          nick;
    public String          content;
    /**
     * Set at construction, so it records when the object was built unless setCreateTime replaces
     * it.
     */
    public long            createTime  = StringUtils.currentTime();

    /**
     * 头像
     */
    public String          imgPath;

    /**
     * 字体颜色
     */
    public String          fontColor;
    /**
     * 气泡颜色
     */
    public String          bubbleColor;


    public String getBubbleColor() {
        return bubbleColor;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getNick() {
        return nick;
    }


    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
