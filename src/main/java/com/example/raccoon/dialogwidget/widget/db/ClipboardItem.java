/*
 * LitePal model for one clipboard entry: a title, a required guid and the time the object was
 * created.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class ClipboardItem extends LitePalSupport {

    public long        id;

    /**
     * NOT NULL column, so a row cannot be stored until guid is set.
     */
    @Column(nullable = false)
    public String      guid;

    public String      title;

    /**
     * Set when the object is constructed, not when it is saved.
     */
    public long        createTime  = StringUtils.currentTime();


    public long getCreateTime() {
        return createTime;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each appendField call is given the closing quote and the label of the next field.
        final StringBuilder sb = StringUtils.newBuilder("ToDoItem{id=");
        sb.append(id);
        sb.append(", guid='");
        StringUtils.appendField(sb, guid, '\'', ", title='");
        StringUtils.appendField(sb, title, '\'', ", createTime=");
        return sb.append(createTime).append('}').toString();
    }
}
