/*
 * Opens TargetActionActivity with a saved AppWidget and a TargetItem in its intent extras, then
 * waits for the operation dialog. It drives the create, progress and log dialogs the activity
 * holds as fields and checks the LitePal rows each action leaves. Targets are found by using the
 * widget feature's target id as their guid. Progress is stored as TargetItemLog rows, and their
 * addNum values add up to the current amount.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static com.example.raccoon.dialogwidget.app.activity.MainThreadWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The target screen a target widget opens: creating a target from the placeholder, adding
 * progress, the checks of both inputs, and the progress log.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetActionActivityTest {

    /**
     * The widget is read back with LitePal.find and eager loading on, so its associated records
     * come back with it.
     */
    private static AppWidget saveWidget() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(9);
        widget.save();
        return LitePal.find(AppWidget.class, widget.getId(), true);
    }

    /**
     * The widget and the item travel as intent extras. The operation dialog appears only after
     * main-thread work, so the helper waits for it before returning.
     */
    private static TargetActionActivity open(AppWidget widget, TargetItem item) throws InterruptedException {
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget).putExtra("TARGET_ITEM_DATA", item);
        TargetActionActivity activity = Robolectric.buildActivity(TargetActionActivity.class, intent).setup().get();
        waitFor(() -> activity.operationDialog != null && activity.operationDialog.isShowing());
        return activity;
    }

    /**
     * Fills an EditText inside a dialog by view id.
     */
    private static void type(android.app.Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void placeholderConfirmCreatesATargetInTheWidgetList() throws InterruptedException {
        AppWidget widget = saveWidget();
        TargetItem placeholder = new TargetItem();
        // An unsaved item with only a title: confirming it opens the create dialog instead of the
        // progress dialog.
        placeholder.setTitle("现在添加一个目标");
        TargetActionActivity activity = open(widget, placeholder);

        // For this item the log entry is hidden.
        assertEquals(View.GONE, activity.operationDialog.findViewById(R.id.target_log_tv).getVisibility());
        activity.operationDialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(activity.createDialog.isShowing());
        activity.createDialog.findViewById(R.id.dialog_confirm).performClick();
        // Confirming with no title is refused with a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        type(activity.createDialog, R.id.target_title_et, "读书");
        type(activity.createDialog, R.id.target_et, "12");
        type(activity.createDialog, R.id.target_unit_et, "本");
        // Title, target 12 and unit are filled in but no encouragement is typed, so the saved
        // target gets the default text asserted below.
        activity.createDialog.findViewById(R.id.dialog_confirm).performClick();

        // The new target is saved with the widget feature's target id as its guid, and is looked
        // up by it here.
        List<TargetItem> targets = LitePal.where("guid = ?", widget.getWidgetFeature().getTargetId()).find(TargetItem.class);
        assertEquals(1, targets.size());
        assertEquals(12, targets.get(0).getTargetNum());
        assertEquals("加油！", targets.get(0).getEncourage());
        // Finishing is queued on the main thread, so the looper is drained before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressIsTheAmountOrTheStepToTheLatestValue() throws InterruptedException {
        AppWidget widget = saveWidget();
        TargetItem target = new TargetItem();
        target.setGuid(widget.getWidgetFeature().getTargetId());
        target.setTitle("跑步");
        target.setTargetNum(100);
        target.setUnit("km");
        target.save();
        // The log obtained from the target is saved with 30, so the current amount starts at 30.
        TargetItemLog first = target.getTargetItemLog();
        first.setAddNum(30);
        first.save();

        TargetActionActivity activity = open(widget, target);
        // The current amount equals the single saved log of 30.
        assertEquals(30, activity.targetData.getCurrentNum());
        activity.operationDialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(activity.progressDialog.isShowing());

        type(activity.progressDialog, R.id.target_et, "5");
        // Giving both an amount and a latest value is refused with a toast.
        type(activity.progressDialog, R.id.target_latest_et, "40");
        activity.progressDialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("只能选择其中一种方式", ShadowToast.getTextOfLatestToast());

        type(activity.progressDialog, R.id.target_et, "");
        // A latest value equal to the current 30 is refused, because it must be greater.
        type(activity.progressDialog, R.id.target_latest_et, "30");
        activity.progressDialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("最新进度应该大于当前进度", ShadowToast.getTextOfLatestToast());

        // Latest 45 against a current 30 is saved as a step of 15, so the logs sum to 30 + 15 =
        // 45.
        type(activity.progressDialog, R.id.target_latest_et, "45");
        activity.progressDialog.findViewById(R.id.dialog_confirm).performClick();

        List<TargetItemLog> logs = TargetItemLog.queryTargetLogs(target.getUid());
        assertEquals(2, logs.size());
        long total = 0;
        for (TargetItemLog log : logs) {
            total += log.getAddNum();
        }
        assertEquals(45, total);
        // No remark was typed, so one of the two logs holds the default remark. The check accepts
        // either position, so it does not depend on the query's order.
        assertTrue("(无备注)".equals(logs.get(0).getRemark()) || "(无备注)".equals(logs.get(1).getRemark()));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void logShowsTheProgressResetClearsItAndDeleteRemovesTheTarget() throws InterruptedException {
        AppWidget widget = saveWidget();
        TargetItem target = new TargetItem();
        target.setGuid(widget.getWidgetFeature().getTargetId());
        target.setTitle("喝水");
        target.setTargetNum(8);
        target.setUnit("杯");
        target.save();
        TargetItemLog log = target.getTargetItemLog();
        log.setAddNum(3);
        log.save();

        TargetActionActivity logged = open(widget, target);
        // Tapping the log entry closes the operation dialog and opens the log list.
        logged.operationDialog.findViewById(R.id.target_log_tv).performClick();
        assertFalse(logged.operationDialog.isShowing());
        ListView logList = logged.logDialog.findViewById(R.id.log_list_vw);
        assertEquals(1, logList.getAdapter().getCount());
        View row = logList.getAdapter().getView(0, null, logList);
        // The row shows the added amount with a leading plus sign.
        assertEquals("+3", ((TextView) row.findViewById(R.id.item_add_num)).getText().toString());
        logged.logDialog.findViewById(R.id.dialog_dismiss).performClick();
        // Dismissing the log finishes the activity through queued main-thread work, which is
        // drained here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged.isFinishing());

        // A fresh activity is opened for each action, since the previous one finished. Reset
        // deletes every log of the target.
        open(widget, target).operationDialog.findViewById(R.id.target_reset_tv).performClick();
        assertEquals(0, TargetItemLog.queryTargetLogs(target.getUid()).size());

        // Delete removes the target row itself, so finding it by id returns null.
        open(widget, target).operationDialog.findViewById(R.id.target_delete_tv).performClick();
        assertEquals(null, LitePal.find(TargetItem.class, target.getId()));
    }
}
