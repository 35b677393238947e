/*
 * Exists only to show a three-button alert when launched. initData sets the title and button texts
 * from StringTable entries 15 to 18, attaches a TimeListAddDialogListener to the helper, and shows
 * the dialog. start launches it from the application context.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import unnamed.StringTable;
import unnamed.TimeListAddDialogHelper;
import unnamed.TimeListAddDialogListener;

public class TimeListAddActivity extends AppBaseActivity {

    public static void start() {

        Intent intent = new Intent(App.context, TimeListAddActivity.class);
        // addFlags is used because the intent is new; NEW_TASK is required for a launch from the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        App.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public void initData() {

        TimeListAddDialogHelper dialogHelper = new TimeListAddDialogHelper(this);
        String titleText = StringTable.decodeString(15);
        dialogHelper.params.mTitle = titleText;
        // The helper holds its own listener here, separate from the per-button listener fields set
        // below.
        dialogHelper.timeListAddDialogListener = new TimeListAddDialogListener(this);
        String firstButtonText = StringTable.decodeString(16);
        // Each button's listener field is set to null.
        AlertController.AlertParams params = dialogHelper.params;
        params.mPositiveButtonText = firstButtonText;
        params.mPositiveButtonListener = null;
        String secondButtonText = StringTable.decodeString(17);
        params.mNegativeButtonText = secondButtonText;
        params.mNegativeButtonListener = null;
        String thirdButtonText = StringTable.decodeString(18);
        params.mNeutralButtonText = thirdButtonText;
        params.mNeutralButtonListener = null;
        dialogHelper.showDialog();
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_list_add;
    }

    @Override
    public void onBtnClick(View view) {

    }
}
