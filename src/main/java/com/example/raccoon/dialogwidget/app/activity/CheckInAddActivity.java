package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.litepal.LitePal;

import unnamed.BackgroundTask;
import unnamed.StringTable;
import unnamed.CloseDialogListener;
import unnamed.AlertDialogHelper;
import unnamed.CheckInDialogListener;
import unnamed.ImageLoader;
import unnamed.CheckInTask;
import unnamed.DialogBuilder2;

/**
 * 添加打卡的界面
 */

public class CheckInAddActivity extends AppBaseActivity {

    public AppWidget appWidget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_add;
    }


    /**
     * NEW_TASK is needed because the activity is started from the application context.
     */
    public static void launch(long widgetId) {
        Intent rawIntent = new Intent(App.context, CheckInAddActivity.class);
        rawIntent.putExtra(StringTable.decodeString(50), widgetId);
        rawIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(rawIntent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is then looked up like any other id.
        long widgetId = getIntent().getLongExtra(StringTable.decodeString(51), 0L);
        appWidget = LitePal.find(AppWidget.class, widgetId, true);
        if (appWidget != null) {
            DialogBuilder2 builder = new DialogBuilder2(this);
            builder.params.mTitle = StringTable.decodeString(55);
            CheckInDialogListener checkInDialogListener = new CheckInDialogListener(this);
            builder.callback = checkInDialogListener;
            // The listener gets the builder's edit field before the dialog is shown, so it can
            // read and change the entry.
            checkInDialogListener.initInput(builder.editText);
            AlertController.AlertParams params = builder.params;
            params.mPositiveButtonText = StringTable.decodeString(56);
            params.mPositiveButtonListener = null;
            params.mNegativeButtonText = StringTable.decodeString(57);
            params.mNegativeButtonListener = null;
            params.mNeutralButtonText = StringTable.decodeString(58);
            params.mNeutralButtonListener = null;
            builder.show();
        } else {
            // With no stored widget, only a dialog with a single close button is shown.
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
            alertDialogHelper.params.mTitle = StringTable.decodeString(52);
            alertDialogHelper.params.mMessage = StringTable.decodeString(53);
            String positiveText = StringTable.decodeString(54);
            CloseDialogListener closeDialogListener = new CloseDialogListener(alertDialogHelper);
            AlertController.AlertParams params = alertDialogHelper.params;
            params.mPositiveButtonText = positiveText;
            params.mPositiveButtonListener = closeDialogListener;
            alertDialogHelper.show();
        }
    }

    /**
     * The check-in task is attached as the background task's input before runTask is called, so
     * the task already has it when it starts.
     */
    public static void addCheckIn(CheckInAddActivity activity, String title) {
        BackgroundTask task = ImageLoader.createTask(activity);
        CheckInTask checkInTask = new CheckInTask(activity, title);
        task.taskCallback = checkInTask;
        checkInTask.runTask(task);
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onBtnClick(View v) {

    }
}
