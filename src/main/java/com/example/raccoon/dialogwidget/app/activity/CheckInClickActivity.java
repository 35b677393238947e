/*
 * Takes a widget id and a date, looks up the widget and the first CheckInItem matching the date
 * with LitePal, and then shows either an error dialog or hands this activity to a CheckInClickTask
 * run through a BackgroundTask. The static start method packs both values as intent extras.
 * initData reads them back and does all the work, while the view and click hooks are empty and no
 * toolbar is used.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;

import org.litepal.LitePal;

import unnamed.BackgroundTask;
import unnamed.CheckInClickTask;
import unnamed.CloseDialogListener;
import unnamed.AlertDialogHelper;
import unnamed.ImageLoader;
import unnamed.StringTable;

public class CheckInClickActivity extends AppBaseActivity {

    public AppWidget widget;
    public CheckInItem checkInItem;

    /**
     * App.context is used instead of a calling activity, so NEW_TASK is added; Android rejects an
     * activity start from a non-Activity context without it.
     */
    public static void start(long appWidgetId, String date) {

        Intent intent = new Intent(App.context, CheckInClickActivity.class);
        intent.putExtra(StringTable.decodeString(72), appWidgetId);
        intent.putExtra(StringTable.decodeString(73), date);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent;
    }

    @Override
    public void initData() {

        // The third argument asks LitePal for an eager load, which also loads the widget's
        // associated models. A missing id extra reads as 0, and find returns null when no row has
        // the id.
        widget = LitePal.find(AppWidget.class, getIntent().getLongExtra(StringTable.decodeString(74), 0), true);

        String date = getIntent().getStringExtra(StringTable.decodeString(75));
        // An empty or missing date skips the query and leaves checkInItem null, so the test below
        // treats it the same as a date with no matching row.
        checkInItem = TextUtils.isEmpty(date) ? null : LitePal.where(StringTable.decodeString(76), date).findFirst(CheckInItem.class);

        if (TextUtils.isEmpty(date) || checkInItem == null) {

            AlertDialogHelper dialogHelper = new AlertDialogHelper(CheckInClickActivity.this);
            dialogHelper.params.mTitle = StringTable.decodeString(77);
            dialogHelper.params.mMessage = StringTable.decodeString(78);
            dialogHelper.params.mPositiveButtonText = StringTable.decodeString(79);
            dialogHelper.params.mPositiveButtonListener = new CloseDialogListener(dialogHelper);
            dialogHelper.show();

        }else {

            // The activity is passed to both the task factory and the callback, so the callback
            // can reach widget and checkInItem through the public fields set above.
            BackgroundTask task = ImageLoader.createTask(CheckInClickActivity.this);
            CheckInClickTask checkInTask = new CheckInClickTask(CheckInClickActivity.this);
            task.taskCallback = checkInTask;
            checkInTask.runTask(task);

        }

    }
}
