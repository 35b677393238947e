/*
 * LitePal model whose public fields map to the columns of one check-in row; id is the local row id
 * LitePal sets on save and is separate from the server's uid.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row for one check-in item. uid is the server's item id; CheckInLog rows point at it
 * through their guid.
 */
public class CheckInItem extends LitePalSupport {

    public long   id;
    public String uid;
    public String title;
    /**
     * 1 once the check-in is finished; new items keep 0.
     */
    public int    status;
    /**
     * status has no getter, so it is written through setStatus and read only through the field.
     */
    public long   createTime;
    /**
     * 0 while the check-in is still running.
     */
    public long   finishTime;

    public long getCreateTime() {
        return createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
