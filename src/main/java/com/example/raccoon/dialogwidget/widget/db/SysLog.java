/*
 * Stores one log record, a tag with its creation time, as a LitePal row; the setters return the
 * instance so both values can be chained before save().
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

public class SysLog extends LitePalSupport {
    public long createTime;
    public String tag;

    public long getCreateTime() {
        return createTime;
    }

    public String getTag() {
        return tag;
    }

    public SysLog setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public SysLog setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
