/*
 * Edits one stored clipboard item from a widget. start retargets the caller's intent to this
 * activity and keeps its extras, which must carry a parcelable AppWidget and the item id. initView
 * reads both extras, loads the ClipboardItem by id, and opens a DialogBuilder2 with a
 * ClipboardEditList as callback and modify, cancel and delete buttons. When either the widget
 * extra or the item is missing, showErrorDialog reports that the data transfer failed and offers
 * an exit button.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;

import org.litepal.LitePal;

import unnamed.AlertDialogHelper;
import unnamed.ClipboardEditList;
import unnamed.CloseDialogListener;
import unnamed.Logger;
import unnamed.DialogBuilder2;

public class ClipboardEditActivity extends AppBaseActivity {

    public AppWidget appWidget;
    public ClipboardItem clipboardItem;

    /**
     * The passed intent is changed in place: its component is replaced with this class and
     * NEW_TASK is added, while its extras travel unchanged to initView.
     */
    public static void start(Intent intent) {

        intent.setClassName(App.context, ClipboardEditActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    /**
     * Shared by both failure branches of initView. Its title, message and button text are fixed
     * literals, unlike the decoded strings used by the sibling activities.
     */
    public final void showErrorDialog() {

        AlertDialogHelper dialogHelper = new AlertDialogHelper(this);
        dialogHelper.params.mTitle = "提示";
        dialogHelper.params.mMessage = "数据传递过程异常，可尝试重新操作！";
        CloseDialogListener closeDialogListener = new CloseDialogListener(dialogHelper);
        dialogHelper.params.mPositiveButtonText = "退出";
        dialogHelper.params.mPositiveButtonListener = closeDialogListener;
        dialogHelper.show();
    }

    @Override
    public void initView() {

        // Unlike the sibling activities, the widget comes from a parcelable extra rather than a
        // database lookup, so it is whatever object the caller put in the intent.
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");

        if (appWidget != null) {

            // A missing id extra reads as 0. The id is logged before the lookup, so it is
            // logged even when no row is found.
            long itemId = getIntent().getLongExtra("APPWIDGET_CLIPBOARD_ITEM_ID", 0);
            Logger.instance.log(itemId);
            clipboardItem = LitePal.find(ClipboardItem.class, itemId);

            if (clipboardItem != null) {

                DialogBuilder2 inputDialogBuilder = new DialogBuilder2(this);
                inputDialogBuilder.params.mTitle = "编辑粘贴项";
                ClipboardEditList clipboardEditList = new ClipboardEditList(this);
                inputDialogBuilder.callback = clipboardEditList;
                // The edit list is attached to the builder's text field after being set as the
                // callback.
                clipboardEditList.initInput(inputDialogBuilder.editText);
                inputDialogBuilder.params.mPositiveButtonText = "修改";
                // All three buttons get a label but a null listener; the labels read modify,
                // cancel and delete.
                inputDialogBuilder.params.mPositiveButtonListener = null;
                inputDialogBuilder.params.mNegativeButtonText = "取消";
                inputDialogBuilder.params.mNegativeButtonListener = null;
                inputDialogBuilder.params.mNeutralButtonText = "删除";
                inputDialogBuilder.params.mNeutralButtonListener = null;
                inputDialogBuilder.show();

            } else {
                showErrorDialog();
            }

        } else {
            showErrorDialog();
        }
    }

    /**
     * Empty because initView already does the lookups and opens the dialog.
     */
    @Override
    public void initData() {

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
        return R.layout.activity_dialog_edit_host;
    }
}
