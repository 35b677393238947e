/*
 * Edits one express item passed in as a Parcelable extra, or tells the user that no item came.
 * startEdit reuses the caller's Intent, so its extras, including the item under itemExtraKey,
 * arrive unchanged. initData then chooses between an editing dialog driven by
 * ExpressEditDialogListener and a one-button notice. All visible dialog text is read from
 * StringTable indices: 38 to 41 for editing and 35 to 37 for the notice.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;

import unnamed.AlertDialogHelper;
import unnamed.CloseDialogListener;
import unnamed.DialogBuilder;
import unnamed.ExpressEditDialogListener;
import unnamed.StringTable;

public class ExpressEditActivity extends AppBaseActivity {
    /**
     * Decoded once when the class loads. Callers must store the item under this same key, or
     * initData falls through to the notice.
     */
    public static String itemExtraKey = StringTable.decodeString(42);
    /**
     * Public, and assigned in initData before the listener is created, so anything holding this
     * activity can read the item. It stays null when the extra was absent.
     */
    public ExpressItem expressItem;

    public static void startEdit(Intent data) {
        Context context = App.context;
        Intent intent = data;
        // setClass replaces any target the caller set but keeps its extras and flags. The caller's
        // own Intent object is modified, not a copy.
        intent.setClass(context,ExpressEditActivity.class);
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

    /*
         当传过来的intent没有extra时,需要展示dialog告知并关闭
         当传过来有效的intent时显示对应的快递编辑框
     */
    @Override
    public void initData() {
        expressItem = getIntent().getParcelableExtra(itemExtraKey);
        if (expressItem != null) {
            DialogBuilder builder = new DialogBuilder(this);
            String title = StringTable.decodeString(38);
            builder.params.mTitle = title;
            ExpressEditDialogListener expressEditDialogListener = new ExpressEditDialogListener(this);
            builder.clickListener = expressEditDialogListener;
            // fillFields runs on the builder's two edit texts before show(), so the fields are
            // filled when the dialog first appears. This relies on expressItem having been
            // assigned above.
            expressEditDialogListener.fillFields(builder.nameEditText, builder.valueEditText);
            String firstButtonText = StringTable.decodeString(39);
            AlertController.AlertParams params = builder.params;
            params.mPositiveButtonText = firstButtonText;
            params.mPositiveButtonListener = null;
            String secondButtonText = StringTable.decodeString(40);
            params.mNegativeButtonText = secondButtonText;
            params.mNegativeButtonListener = null;
            String thirdButtonText = StringTable.decodeString(41);
            params.mNeutralButtonText = thirdButtonText;
            params.mNeutralButtonListener = null;
            builder.show();
        } else {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
            String title = StringTable.decodeString(35);
            alertDialogHelper.params.mTitle = title;
            String message = StringTable.decodeString(36);
            alertDialogHelper.params.mMessage = message;
            String buttonText = StringTable.decodeString(37);
            // The close listener is built with this same helper, which ties the only button to
            // this notice dialog.
            CloseDialogListener closeDialogListener = new CloseDialogListener(alertDialogHelper);
            AlertController.AlertParams params = alertDialogHelper.params;
            params.mPositiveButtonText = buttonText;
            params.mPositiveButtonListener = closeDialogListener;
            alertDialogHelper.show();
        }
    }
}
