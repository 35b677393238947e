/*
 * Stores CheckInItem and CheckInLog rows, then opens the screens on them through intents that
 * carry the widget's row id and the item's uid. Each test waits on the main thread until the
 * loaded results show up before it asserts on the activity and its preference fragment.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static com.example.raccoon.dialogwidget.app.activity.MainThreadWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CheckInCalendarItem;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The check-in detail (month grid and counts) and the list of ended check-ins, on stored items and
 * logs.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInScreensTest {

    /**
     * As the tests below use it, status 1 marks an ended item and 0 a running one; times are epoch
     * milliseconds, and a finish time of 0 goes with a running item.
     */
    private static CheckInItem saveItem(String uid, int status, long createTime, long finishTime) {
        CheckInItem item = new CheckInItem();
        item.setUid(uid);
        item.setTitle("早起 " + uid);
        item.setStatus(status);
        item.setCreateTime(createTime);
        item.setFinishTime(finishTime);
        item.save();
        return item;
    }

    /** A year's log with '1' on the given days of the given month. */
    private static void saveLog(String guid, int year, int month, int... days) {
        // initLog is split on commas into one string per month, indexed by Calendar's zero-based
        // month.
        String[] months = CheckInLog.initLog.split(",");
        char[] chars = months[month].toCharArray();
        for (int day : days) {
            // Each day number is used directly as the index into the month's characters.
            chars[day] = CheckInLog.CHECK_IN;
        }
        months[month] = new String(chars);
        CheckInLog log = new CheckInLog();
        log.setGuid(guid);
        log.setYear(year);
        // Rejoined in the same comma-separated shape, giving one log row per guid and year.
        log.setLog(String.join(",", months));
        log.save();
    }

    @Test
    public void detailCountsTheMonthAndTheWholeSpan() throws InterruptedException {
        AppWidget widget = new AppWidget();
        // The widget row only has to exist; its id goes into the intent.
        widget.save();
        Calendar now = Calendar.getInstance();
        // Four days of milliseconds, 4 × 24 × 3600 × 1000 = 345,600,000; the 4L makes the whole
        // product long.
        long fourDaysAgo = now.getTimeInMillis() - 4L * 24 * 3600 * 1000;
        saveItem("ci-1", 0, fourDaysAgo, 0);
        saveLog("ci-1", now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1, 2, 3);
        // Last year's December 31 adds one check-in outside this month, so it counts toward the
        // span total but not toward the month.
        saveLog("ci-1", now.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);

        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DB_ID", widget.getId())
                .putExtra("APPWIDGET_CHECK_IN_ITEM_ID", "ci-1");
        CheckInDetailActivity activity = Robolectric.buildActivity(CheckInDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.monthSummary != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_check_in_detail) != null);

        // Only the three days of the current month count here.
        assertEquals("打卡：3次 ", activity.monthSummary);
        // Five days from creation to today, four of them checked in over both years.
        assertEquals("打卡：4次 ｜ 缺卡：1次", activity.totalSummary);
        GridView grid = activity.findViewById(R.id.c_gv);
        // Counts the grid cells marked as checked in; the three days of this month should be the
        // only ones.
        int checked = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((CheckInCalendarItem) grid.getAdapter().getItem(i)).isCheckIn()) {
                checked++;
            }
        }
        assertEquals(3, checked);
        CheckInDetailActivity.CheckInDetailPreferenceFragment fragment = (CheckInDetailActivity.CheckInDetailPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_check_in_detail);
        // A running item with finish time 0 shows the unfinished summary.
        assertEquals("（未结束）", fragment.finishTimePref.getSummary().toString());
    }

    @Test
    public void endedItemShowsItsFinishTime() throws InterruptedException {
        AppWidget widget = new AppWidget();
        widget.save();
        long now = System.currentTimeMillis();
        // Created two days ago and finished now, with status 1.
        saveItem("ci-2", 1, now - 2L * 24 * 3600 * 1000, now);
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DB_ID", widget.getId())
                .putExtra("APPWIDGET_CHECK_IN_ITEM_ID", "ci-2");
        CheckInDetailActivity activity = Robolectric.buildActivity(CheckInDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_check_in_detail) != null);
        CheckInDetailActivity.CheckInDetailPreferenceFragment fragment = (CheckInDetailActivity.CheckInDetailPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_check_in_detail);
        // Any summary other than the unfinished text shows that the finish time was used.
        assertNotEquals("（未结束）", fragment.finishTimePref.getSummary().toString());
    }

    @Test
    public void detailOutlivesARecreation() throws InterruptedException {
        AppWidget widget = new AppWidget();
        widget.save();
        saveItem("ci-3", 0, System.currentTimeMillis(), 0);
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DB_ID", widget.getId())
                .putExtra("APPWIDGET_CHECK_IN_ITEM_ID", "ci-3");
        ActivityController<CheckInDetailActivity> controller = Robolectric.buildActivity(CheckInDetailActivity.class, intent).setup();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_check_in_detail) != null);
        // recreate destroys the activity and builds a new one from the same intent, so the
        // controller's get returns the new instance afterwards.
        controller.recreate();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // The fragment the fragment manager recreates is replaced by the next load's, which has the item.
        waitFor(() -> fragments.findFragmentById(R.id.fragment_check_in_detail) != null
                && ((CheckInDetailActivity.CheckInDetailPreferenceFragment) fragments.findFragmentById(R.id.fragment_check_in_detail)).checkInItem != null);
        CheckInDetailActivity.CheckInDetailPreferenceFragment fragment = (CheckInDetailActivity.CheckInDetailPreferenceFragment)
                fragments.findFragmentById(R.id.fragment_check_in_detail);
        // The replacing fragment carries the stored item's title.
        assertEquals("早起 ci-3", fragment.namePref.getSummary().toString());
    }

    @Test
    public void finishedListShowsOnlyEndedItems() throws InterruptedException {
        long now = System.currentTimeMillis();
        saveItem("a", 1, now - 1000, now);
        saveItem("b", 0, now - 1000, 0);
        // Two ended items, with one running item between them.
        saveItem("c", 1, now - 1000, now);
        CheckInFinishActivity activity = Robolectric.buildActivity(CheckInFinishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv);
        // The wait is the check: a count of 2 means the running item b was left out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
