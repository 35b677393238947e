/*
 * Stores a to-do entry as a LitePal row with a title, an int status code and three timestamps:
 * creation, calendar and finish. The constructor stamps the creation time, and status starts at
 * the value of Confirmation.NULL until setStatus changes it. toString renders most fields as text.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.Confirmation;
import unnamed.StringUtils;

public class ToDoItem extends LitePalSupport {
    public long id;
    /**
     * The column rejects null, so guid has to be set before save().
     */
    @Column(nullable = false)
    public String guid;
    public String title;
    /**
     * Stores the int from a Confirmation constant's value field rather than the constant itself,
     * so comparisons work on plain numbers.
     */
    public int    status = Confirmation.NULL.value;
    public long createTime;
    public long calendarTime;
    public long finishTime;

    /**
     * Every instance made with this constructor starts with the current time as createTime;
     * setCreateTime overrides it.
     */
    public ToDoItem(){
        createTime = StringUtils.currentTime();
    }

    public long getCalendarTime() {
        return calendarTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCalendarTime(long calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each appendField call receives one field's value together with the label of the field after
     * it, so each label is passed one step ahead of its value.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilder("ToDoItem{id=");
        sb.append(id);
        sb.append(", guid='");
        StringUtils.appendField(sb, guid, '\'', ", title='");
        StringUtils.appendField(sb, title, '\'', ", status=");
        sb.append(status);
        sb.append(", createTime=").append(createTime);
        sb.append(", finishTime=").append(finishTime);
        sb.append('}');
        return sb.toString();
    }
}
