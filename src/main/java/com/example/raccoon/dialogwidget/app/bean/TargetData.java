/*
 * Joins a target item with its log entries, the amount summed from those logs, and a percentage of
 * progress toward the item's target number. setTargetItemLogList queries logs by the item's uid,
 * so setTargetItem must be called first. The other setters only store values.
 */
package com.example.raccoon.dialogwidget.app.bean;

import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;

import java.util.List;

public class TargetData {

    public TargetItem targetItem;
    public List<TargetItemLog> targetItemLogList;
    public long currentNum = 0;
    public int progress = 0;

    public long getCurrentNum() {
        return currentNum;
    }

    public int getProgress() {
        return progress;
    }

    public TargetItem getTargetItem() {
        return targetItem;
    }

    public List<TargetItemLog> getTargetItemLogList() {
        return targetItemLogList;
    }

    public void setCurrentNum(long currentNum) {
        this.currentNum = currentNum;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTargetItem(TargetItem targetItem) {
        this.targetItem = targetItem;
    }

    public void setTargetItemLogList() {
        this.targetItemLogList = TargetItemLog.queryTargetLogs(targetItem.getUid());
        // currentNum is not reset first, so each call adds the fetched logs on top of any earlier
        // total.
        for (TargetItemLog targetItemLog : targetItemLogList) {
            currentNum += targetItemLog.getAddNum();
        }
        // With no logs, or logs that sum to 0, progress is left at its previous value instead of
        // being recomputed.
        if (currentNum != 0) {
            // The division is done in float, and the cast truncates toward zero. For example, 1 of
            // a target of 3 gives 0.333 * 100 = 33.33, stored as 33. A target of 0 gives Infinity,
            // which the int cast turns into Integer.MAX_VALUE.
            progress = (int) ((float) currentNum / targetItem.getTargetNum() * 100.0F);
        }
    }
}
