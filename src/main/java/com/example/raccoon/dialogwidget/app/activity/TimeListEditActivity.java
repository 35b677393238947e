/*
 * Shows a time-list edit dialog from a dialog-host layout that has no toolbar or back icon.
 * initData reads a parcelable TimeListItem from the launch intent. If the item is present, it
 * configures a TimeListDialogBuilder with a TimeListEditHelper and the item's target. Otherwise it
 * shows an alert.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;

import unnamed.AlertDialogHelper;
import unnamed.CloseDialogListener;
import unnamed.StringTable;
import unnamed.TimeListDialogBuilder;
import unnamed.TimeListEditHelper;

public class TimeListEditActivity extends AppBaseActivity {

    /**
     * Key for the item extra, taken from StringTable at class load. Because the field is not
     * final, initData reads whatever value it holds at that moment.
     */
    public static String EXTRA_TIME_LIST_ITEM = StringTable.decodeString(14);
    public TimeListItem timeListItem ;
    /**
     * The caller's intent is changed in place: its target class is replaced and NEW_TASK is added,
     * because the start goes through App.context rather than an activity.
     */
    public static void launch(Intent intent){
        intent.setClass(App.context, TimeListEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_host;
    }

    @Override
    public void onBtnClick(View view) {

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
    public void initView() {

    }

    @Override
    public void initData() {
        // This is null when no extra was put under the key, which sends control to the alert
        // branch.
        timeListItem = getIntent().getParcelableExtra(EXTRA_TIME_LIST_ITEM);
        if(timeListItem != null){
            TimeListDialogBuilder timeListDialogBuilder = new TimeListDialogBuilder(this);
            timeListDialogBuilder.params.mTitle = StringTable.decodeString(10);
            TimeListEditHelper timeListEditHelper = new TimeListEditHelper(this);
            timeListDialogBuilder.helper = timeListEditHelper;
            // The helper is bound to the builder's dialog and content view right after
            // construction, before the buttons are configured or shown.
            timeListEditHelper.bindDialog(timeListDialogBuilder.dialog, timeListDialogBuilder.contentView);
            timeListDialogBuilder.params.mPositiveButtonText = StringTable.decodeString(11);
            // All three listeners stay null, so this class attaches no handler of its own to any
            // button.
            timeListDialogBuilder.params.mPositiveButtonListener = null;
            timeListDialogBuilder.params.mNegativeButtonText = StringTable.decodeString(12);
            timeListDialogBuilder.params.mNegativeButtonListener = null;
            timeListDialogBuilder.params.mNeutralButtonText = StringTable.decodeString(13);
            timeListDialogBuilder.params.mNeutralButtonListener = null;

            // The target is set last, so show runs with every param already in place.
            timeListDialogBuilder.target = timeListItem.getTarget();
            timeListDialogBuilder.show();
        }else{
            // No item was passed in: show an error dialog whose button closes it
            AlertDialogHelper  helper = new AlertDialogHelper(this);
            helper.params.mTitle = StringTable.decodeString(7);
            helper.params.mMessage = StringTable.decodeString(8);
            helper.params.mPositiveButtonText = StringTable.decodeString(9);
            helper.params.mPositiveButtonListener = new CloseDialogListener(helper);
            helper.show();
        }

    }

}
