/*
 * Records changes made against a target in a LitePal table and reads them back one target at a
 * time. The constructor stamps each new entry with the current time. queryTargetLogs returns one
 * target's entries ordered by that time.
 */
package com.example.raccoon.dialogwidget.widget.db;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

/**
 * One change recorded against a target. Entries are tied to TargetItem.uid through targetGuid,
 * not to the target's id.
 */
public class TargetItemLog extends LitePalSupport {
    public long   id;
    /**
     * The column rejects null, so targetGuid must be set, as TargetItem.getTargetItemLog does,
     * before save().
     */
    @Column(nullable = false)
    public String targetGuid;
    public long   addNum;
    public String remark;
    public long   createTime;

    public TargetItemLog(){
        createTime = StringUtils.currentTime();
    }

    /**
     * The ? placeholder binds targetGuid as a query argument. Results come newest first by
     * createTime, and entries with equal createTime have no set order among themselves.
     */
    public static List<TargetItemLog> queryTargetLogs(String targetGuid) {
        return LitePal
                .where("targetGuid = ?",targetGuid)
                .order("createTime desc")
                .find(TargetItemLog.class);
    }

    public long getAddNum() {
        return addNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setAddNum(long addNum) {
        this.addNum = addNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }
}
