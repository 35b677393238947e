/*
 * Shows one check-in item's daily records as a month calendar grid, with a settings-style panel of
 * its title, times and counts below. Each onResume loads the widget row and the item named in the
 * launch intent on a background task, records the item's creation month in startCalendar, then
 * calls loadMonth. loadMonth reads the item's yearly logs for the month held in calendar, builds
 * the grid cells, and stores total and monthly summary strings in fields that its onFinish passes
 * to a newly created preference fragment. Toolbar menu items move calendar between the creation
 * month and the current month and reload. The fragment opens dialogs to rename, end or delete the
 * check-in.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.CheckInCalendarItem;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogHelper;
import unnamed.BackgroundTask;
import unnamed.CheckInException;
import unnamed.CheckInCalendarAdapter;
import unnamed.CloseDialogListener;
import unnamed.DeleteCheckInCancelListener;
import unnamed.DeleteCheckInConfirmListener;
import unnamed.EditTitleConfirmListener;
import unnamed.EndCheckInCancelListener;
import unnamed.EndCheckInConfirmListener;
import unnamed.BasePreferenceFragment;
import unnamed.ImageLoader;
import unnamed.DialogBuilder2;
import unnamed.LoadingDialog;
import unnamed.LunarDate;
import unnamed.TaskCallback;
import unnamed.StringUtils;

public class CheckInDetailActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Grid filled by loadMonth's onFinish with one cell per leading blank and per day of the shown
     * month.
     */
    public GridView calendarGrid;

    /**
     * Loaded in onResume's background step from the widget id extra; passed on to each new
     * preference fragment.
     */
    public AppWidget appWidget;
    /**
     * Set in onResume's background step; loadMonth reads its uid, create and finish times, so
     * loadMonth must not run before that step has finished.
     */
    public CheckInItem checkInItem;
    /**
     * Month shown by the grid; only its year and month are read. It is a field, so the shown month
     * survives a pause and resume, and the menu handler moves it.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * True when both instants fall on the same year, month and day in the device's default time
     * zone; the time of day is ignored.
     */
    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(timeStamp2);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeStamp1);
        return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) && today.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 打卡起始日期
     */
    public Calendar startCalendar;

    /**
     * 总打卡次数、缺勤次数总结
     */
    public String totalSummary;
    /**
     * 当前显示月打卡总结
     */
    public String monthSummary;


    /**
     * Static entry that onResume's finish callback uses to start a month load on the given
     * activity.
     */
    public static void refreshMonth(CheckInDetailActivity checkInDetailActivity) {
        checkInDetailActivity.loadMonth();
    }

    /**
     * Loads the month in calendar on a background task and, when done, replaces the grid adapter
     * and the preference fragment; each call builds a new fragment carrying fresh summaries.
     */
    public final void loadMonth() {
        // The task is made here; the callback below is attached to it and its runTask starts it.
        BackgroundTask<Integer, Object> loadDetailTask = ImageLoader.createTask(this);
        TaskCallback<Integer, Object> loadDetailCallback = new TaskCallback<Integer, Object>() {
            @Override
            public void showLoading(LoadingDialog dialog) {
                dialog.messageView.setText("加载打卡数据");
                dialog.show();
            }

            @Override
            public Object doInBackground(BackgroundTask<Integer, Object> task, Integer... params) {
                // Year and month arrive from runTask's execute call in that order; month is
                // zero-based as in Calendar.
                int year = params[0];
                int month = params[1];

                Calendar calendar = Calendar.getInstance();
                // Pins the work calendar to midnight on day 1 so the weekday read next belongs to
                // the month's first day.
                calendar.set(year, month, 1, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                //确定这个月共多少天
                int weekday = calendar.get(Calendar.DAY_OF_WEEK);
                // Gives 1 for Monday up to 7 for Sunday; the blank-cell loop below uses it as the
                // first day's column.
                int monthFirstDayWeekdayIndex = toMondayFirstWeekday(weekday);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Rolling day 1 back by one wraps inside the same month without changing it, so
                // the field becomes the month's last day, e.g. 29 for February in a leap year.
                calendar.roll(Calendar.DAY_OF_MONTH, -1);
                int monthMaxValue = calendar.get(Calendar.DAY_OF_MONTH);
                // One log row per year for this item, matched on its uid.
                List<CheckInLog> checkInLogList =  LitePal
                        .where("guid = ?",checkInItem.getUid())
                        .find(CheckInLog.class);
                // Default log used when no row matches the requested year, so the split below
                // still finds month segments.
                String validLog = CheckInLog.initLog;
                long totalCheckIn = 0;
                // The log for the shown year is kept for the grid, while every year's log adds to
                // the lifetime total through the outside helper.
                for(CheckInLog checkInLog : checkInLogList) {
                    if(checkInLog.getYear() == year)
                        validLog = checkInLog.getLog();
                    totalCheckIn += PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.
                            Kkkkkkkkkkkkkkkkkkkk(checkInLog.getLog());
                }
                // A finished item counts up to its finish time; an unfinished one counts up to
                // now.
                long endTime = checkInItem.getFinishTime()!=0?checkInItem.getFinishTime():StringUtils.currentTime();
                long startTime = checkInItem.getCreateTime();
                // Whole days between the two times after both pass through the helper, plus one so
                // the creation day counts; equal values give 1. The integer division drops any
                // partial day.
                long days = Math.abs(
                        (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlll(endTime)
                                -PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlll(startTime))/DateUtils.DAY_IN_MILLIS)+1;
                // Missed days are the counted days that have no check-in.
                long miss = days - totalCheckIn;
                totalSummary = String.format("打卡：%d次 ｜ 缺卡：%d次",
                        totalCheckIn,miss);
                long monthCheckIn = 0;

                // Counts each "1" character in the shown month's segment of the year log; the
                // segments are comma-separated in month order.
                Pattern pattern = Pattern.compile("1",Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(validLog.split(",")[month]);
                while(matcher.find())
                {
                    monthCheckIn++;
                }
                monthSummary = String.format("打卡：%d次 ", monthCheckIn);

                // Day j is read from character j of this segment, so character 0 is never read as
                // a day.
                char[] monthCheckIns = validLog.split(",")[month].toCharArray();
                List<CheckInCalendarItem> items = new ArrayList<>();
                items.clear();

                // Adds empty cells before day 1 so it lands in its weekday column: a month
                // starting on Monday gets none, one starting on Sunday gets six.
                for(int i=1;i<monthFirstDayWeekdayIndex;i++){
                    items.add(new CheckInCalendarItem("","", 0, false, false,false));
                }
                // Moves the work calendar to each day so the lunar date, the cell timestamp and
                // the two same-day tests all use that day.
                for (int j = 1; j <= monthMaxValue; j++){
                    calendar.set(Calendar.DAY_OF_MONTH,j);
                    LunarDate ca = LunarDate.fromSolar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, j);
                    // A day counts as checked in only when its character equals
                    // CheckInLog.CHECK_IN.
                    boolean checkIn = monthCheckIns[j] == CheckInLog.CHECK_IN;//是否签到
                    String dayName = ca.getLunarText();
                    // The lunar day text replaces the fuller lunar text when it can; if it throws,
                    // the cell keeps the fuller text and the loop goes on.
                    try {
                        dayName = ca.getLunarDayText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String dayId = j + "";
                    // The two flags mark the item's creation day and today, each by comparing
                    // calendar dates, not exact times.
                    CheckInCalendarItem item = new CheckInCalendarItem(dayId, dayName, calendar.getTime().getTime(), checkIn, isSameDay(calendar.getTimeInMillis(),checkInItem.getCreateTime()),
                            isSameDay(calendar.getTimeInMillis(),new Date().getTime()));
                    items.add(item);
                }
                return items;
            }

            @Override
            public void onError(int wrongWhere, String title, String message) {
                Toast.makeText(CheckInDetailActivity.this, title + "\n" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object t) {
                // Runs after doInBackground, so the summary fields read just below already hold
                // this month's values.
                calendarGrid.setAdapter(new CheckInCalendarAdapter((List<CheckInCalendarItem>) t));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replacing the fragment is how the summaries shown below the grid get refreshed;
                // the fragment reads them only when it builds its preferences.
                transaction.replace(R.id.fragment_check_in_detail, new CheckInDetailPreferenceFragment(appWidget,checkInItem,totalSummary,monthSummary));
                transaction.commit();
            }

            @Override
            public void onProgress(LoadingDialog dialog, String... values) {

            }

            @Override
            public void runTask(BackgroundTask<Integer, Object> task) {
                // Reads the shown month when the task starts, so a later change to calendar does
                // not affect a load already under way.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                setToolbarTitle(year + "年" + (month + 1) + "月");
                // The menu listener is attached here, after onResume's load has set startCalendar,
                // which the previous-month case reads.
                toolbar.setOnMenuItemClickListener(CheckInDetailActivity.this);
                // Passed in the order doInBackground reads them: year, then month.
                task.execute(year, month);
            }
        };
        // The callback is attached before runTask so the task can call back into it.
        loadDetailTask.taskCallback = loadDetailCallback;
        loadDetailCallback.runTask(loadDetailTask);
    }

    @Override
    public void initView() {
        calendarGrid = findViewById(R.id.c_gv);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_in_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_today:
                // Jumps back to the current month.
                calendar = Calendar.getInstance();
                showMessage("定位到当前月");
                loadMonth();
                break;
            case R.id.nav_check_in_last_month:
                // Months are compared as year*12+month, so January of one year (year*12) ranks
                // after December of the year before (year*12-1); going back stops at the creation
                // month.
                if (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
                        > startCalendar.get(Calendar.YEAR) * 12 + startCalendar.get(Calendar.MONTH)) {
                    calendar.add(Calendar.MONTH, -1);
                    showMessage("上一个月");
                    loadMonth();
                } else {
                    showMessage("上个月没有打卡记录");
                }
                break;
            case R.id.nav_check_in_next_month:
                // Going forward stops at the current month, so the grid never shows a month that
                // has not started.
                if (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
                        < (Calendar.getInstance()).get(Calendar.YEAR) * 12 + (Calendar.getInstance()).get(Calendar.MONTH)) {
                    calendar.add(Calendar.MONTH, 1);
                    showMessage("下一个月");
                    loadMonth();
                } else {
                    showMessage("下一月没有打卡记录");
                }
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the widget and item on every resume, so changes made while the screen was away
        // show up.
        BackgroundTask<Void, Void> initTask = ImageLoader.createTask(this);
        TaskCallback initCallback = new TaskCallback() {
            @Override
            public void showLoading(LoadingDialog dialog) {
                dialog.messageView.setText("加载数据中");
                dialog.show();
            }

            @Override
            public Object doInBackground(BackgroundTask task, Object[] params) {
                // Both extras are the ones start() puts in the intent; a missing widget id reads
                // as 0.
                long widgetDbId = getIntent().getLongExtra("AW_PROVIDER_WIDGET_DB_ID", 0);
                appWidget = LitePal.find(AppWidget.class, widgetDbId, true);
                String check_in_id = getIntent().getStringExtra("APPWIDGET_CHECK_IN_ITEM_ID");
                // A missing widget or an empty item id aborts the load with the error dialog below
                // instead of loading a month.
                if (appWidget == null || TextUtils.isEmpty(check_in_id)) {
                    throw new CheckInException(1, "");
                }
                checkInItem = LitePal
                        .where("uid = ?",check_in_id)
                        .findFirst(CheckInItem.class);
                if(checkInItem == null)
                    throw new CheckInException(1, "");
                // Creation month, used as the lower limit for previous-month navigation.
                startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(checkInItem.getCreateTime());
                return null;
            }

            @Override
            public void onError(int wrongWhere, String title, String message) {
                AlertDialogHelper dialogHelper = new AlertDialogHelper(CheckInDetailActivity.this);
                AlertController.AlertParams params = dialogHelper.params;
                params.mTitle = "提示";
                params.mMessage = "数据传递过程异常，可尝试重新操作！";
                CloseDialogListener closeListener = new CloseDialogListener(dialogHelper);
                params.mPositiveButtonText = "退出";
                params.mPositiveButtonListener = closeListener;
                dialogHelper.show();
            }

            @Override
            public void onFinish(Object t) {
                // Only a successful load reaches here, so loadMonth always finds checkInItem set.
                refreshMonth(CheckInDetailActivity.this);
            }

            @Override
            public void onProgress(LoadingDialog dialog, String... values) {

            }

            @Override
            public void runTask(BackgroundTask task) {
                // This load takes no parameters.
                task.execute(new Void[0]);
            }
        };
        initTask.taskCallback = initCallback;
        initCallback.runTask(initTask);
    }

    /**
     * Settings-style panel under the grid; it holds the item and the two summary strings it was
     * built with and does not reload them itself.
     */
    public static class CheckInDetailPreferenceFragment extends BasePreferenceFragment implements Preference.OnPreferenceClickListener{

        public AppWidget appWidget;
        public CheckInItem checkInItem;

        public Preference namePref;
        public Preference finishTimePref;

        /**
         * 总打卡次数、缺勤次数总结
         */
        public String totalSummary;
        /**
         * 当前显示月打卡总结
         */
        public String monthSummary;
        /**
         * Used by the fragment manager when it recreates the fragment (rotation, process death). Such
         * a fragment has no item and stays empty until the activity's next load replaces it.
         */
        public CheckInDetailPreferenceFragment() {
        }

        public CheckInDetailPreferenceFragment(AppWidget appWidget, CheckInItem checkInItem,String totalSummary,String monthSummary) {
            this.appWidget = appWidget;
            this.checkInItem = checkInItem;
            this.totalSummary = totalSummary;
            this.monthSummary = monthSummary;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // A fragment recreated by the system has no item, so it inflates nothing rather than
            // fail on the null item.
            if (checkInItem == null) {
                return;
            }
            setPreferencesFromResource(R.xml.pref_check_in_detail, rootKey);
            namePref = findPreference("check_in_name");
            namePref.setSummary(checkInItem.getTitle());
            namePref.setOnPreferenceClickListener(this);
            finishTimePref = findPreference("finish_time");
            // A finish time of 0 means the check-in is still running, shown as a placeholder
            // instead of a date.
            finishTimePref.setSummary(checkInItem.getFinishTime() != 0
                    ? DateUtils.formatDateTime(getContext(), checkInItem.getFinishTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR)
                    : "（未结束）");
            finishTimePref.setOnPreferenceClickListener(this);
            Preference deleteCheckInPref = findPreference("del_check_in");
            deleteCheckInPref.setOnPreferenceClickListener(this);
            Preference createTimePref = findPreference("create_time");
            createTimePref.setSummary(DateUtils.formatDateTime(getContext(),checkInItem.getCreateTime(),DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR));

            Preference checkInDetail = findPreference("check_in_detail");
            checkInDetail.setSummary(totalSummary);
            Preference monthCheckInDetail = findPreference("check_month_in_detail");
            monthCheckInDetail.setSummary(monthSummary);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Each clickable preference opens a confirmation or input dialog whose listeners
            // receive this fragment.
            switch (preference.getKey()) {
                case "check_in_name": {
                    DialogBuilder2 inputDialogBuilder = new DialogBuilder2(getContext());
                    AlertController.AlertParams params = inputDialogBuilder.params;
                    params.mTitle = "修改打卡标题";
                    params.mPositiveButtonText = "修改";
                    params.mPositiveButtonListener = null;
                    params.mNegativeButtonText = "取消";
                    params.mNegativeButtonListener = null;
                    EditTitleConfirmListener editTitleListener = new EditTitleConfirmListener(this);
                    inputDialogBuilder.callback = editTitleListener;
                    // The listener gets the dialog's text field so it can act on the entered title
                    // itself; the buttons carry no listeners of their own.
                    editTitleListener.initInput(inputDialogBuilder.editText);
                    inputDialogBuilder.show();
                    break;
                }
                case "finish_time": {
                    AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
                    AlertController.AlertParams params = builder.params;
                    params.mTitle = "结束打卡";
                    params.mMessage = "确定结束打卡后，将不再统计打卡情况，并不在小部件中显示";
                    EndCheckInCancelListener cancelListener = new EndCheckInCancelListener(this);
                    params.mNegativeButtonText = "取消";
                    params.mNegativeButtonListener = cancelListener;
                    EndCheckInConfirmListener confirmListener = new EndCheckInConfirmListener(this);
                    params.mPositiveButtonText = "结束打卡";
                    params.mPositiveButtonListener = confirmListener;
                    builder.show();
                    break;
                }
                // Asks for confirmation before deleting, since the message warns the data cannot
                // be recovered.
                case "del_check_in": {
                    AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getContext());
                    AlertController.AlertParams params = builder.params;
                    params.mTitle = "删除打卡";
                    params.mMessage = "数据不可恢复，确定删除打卡？";
                    DeleteCheckInCancelListener cancelListener = new DeleteCheckInCancelListener(this);
                    params.mNegativeButtonText = "取消";
                    params.mNegativeButtonListener = cancelListener;
                    DeleteCheckInConfirmListener confirmListener = new DeleteCheckInConfirmListener(this);
                    params.mPositiveButtonText = "删除打卡";
                    params.mPositiveButtonListener = confirmListener;
                    builder.show();
                }
                default:
                    break;
            }
            // Returning false leaves the click unconsumed by this handler.
            return false;
        }
    }

    /**
     * 将星期表示改为以周一开头
     */
    public static int toMondayFirstWeekday(int weekdayIndex) {
        // Shifts Calendar's Sunday-first 1..7 to Monday-first: Monday (2) gives 1, Saturday (7)
        // gives 6, Sunday (1) gives 0, which becomes 7.
        int tmp = weekdayIndex - 1;
        if(tmp == 0) {
            tmp = 7;
        }
        return tmp;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_detail;
    }

    /**
     * Launches this screen with the two extras that onResume reads.
     */
    public static void start(long widgetDbId, String checkInItemId) {
        Intent intent = new Intent(App.context, CheckInDetailActivity.class);
        intent.putExtra("AW_PROVIDER_WIDGET_DB_ID", widgetDbId);
        intent.putExtra("APPWIDGET_CHECK_IN_ITEM_ID", checkInItemId);
        // Needed because the start comes from the application context, which is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public boolean isShowBackIcon() {
        // This screen asks the base activity for no back icon on its toolbar.
        return false;
    }

}
