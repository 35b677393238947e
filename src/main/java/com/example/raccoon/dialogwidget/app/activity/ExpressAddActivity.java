/*
 * Opens an add dialog for the express tool from any context. startExpressAdd launches this
 * activity in a new task, and initData builds and shows a three-button DialogBuilder dialog with a
 * DialogClickListener bound to this activity. The layout resource is the same one
 * ExpressEditActivity uses.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.StringTable;

/**
 * 快递小工具添加快递运单号
 */
public class ExpressAddActivity extends AppBaseActivity {


    public static void startExpressAdd() {
        Context context = App.context;
        Intent intent = new Intent(context, ExpressAddActivity.class);
        // Required because App.context is not an Activity, and starting an activity from a
        // non-Activity Context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_inout;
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

    /**
     * Title and three button labels are read from StringTable indices 63–66 in that order.
     * Changing those table entries changes this dialog's text. The dialog is this screen's whole
     * content, which is why initView is empty.
     */
    @Override
    public void initData() {

        DialogBuilder builder = new DialogBuilder(this);
        String title = StringTable.decodeString(63);
        builder.params.mTitle = title;
        // The listener receives the activity itself. The three per-button listeners below are set
        // to null, so builder.clickListener is the only click handler this method installs.
        builder.clickListener = new DialogClickListener(this);
        String firstButtonText = StringTable.decodeString(64);
        AlertController.AlertParams params = builder.params;
        params.mPositiveButtonText = firstButtonText;
        params.mPositiveButtonListener = null;
        String secondButtonText = StringTable.decodeString(65);
        params.mNegativeButtonText = secondButtonText;
        params.mNegativeButtonListener = null;
        String thirdButtonText = StringTable.decodeString(66);
        params.mNeutralButtonText = thirdButtonText;
        params.mNeutralButtonListener = null;

        builder.show();

    }
}
