package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.litepal.LitePal;

import unnamed.AlertDialogHelper;
import unnamed.CloseDialogListener;
import unnamed.DialogBuilder2;
import unnamed.ToDoEditHelper;

public class ToDoEditActivity extends AppBaseActivity {
    public ToDoItem toDoItem;
    public AppWidget appWidget;

    /**
     * Uses setClassName with the class name. The caller's intent is changed in place and gets
     * NEW_TASK because the start goes through App.context.
     */
    public static void launch(Intent intent) {
        intent.setClassName(App.context, ToDoEditActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    /**
     * Shows a notice that data passing failed and suggests retrying, with one exit button wired to
     * a CloseDialogListener. The method itself does not finish the activity.
     */
    public final void showErrorAndExit() {
        AlertDialogHelper helper = new AlertDialogHelper(this);
        helper.params.mTitle = "提示";
        helper.params.mMessage = "数据传递过程异常，可尝试重新操作！";
        CloseDialogListener closeListener = new CloseDialogListener(helper);
        helper.params.mPositiveButtonText = "退出";
        helper.params.mPositiveButtonListener = closeListener;
        helper.show();
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void initData() {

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

    @Override
    public void initView() {

        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (appWidget != null) {
            // A plain, non-eager find. A missing id extra yields 0, so it fails over to
            // showErrorAndExit unless a row with id 0 exists.
            toDoItem = LitePal.find(ToDoItem.class,getIntent().getLongExtra("APPWIDGET_TODO_ITEM_ID",0L));
            if (toDoItem != null) {
                DialogBuilder2 dialogBuilder = new DialogBuilder2(this);
                dialogBuilder.params.mTitle = "编辑ToDo";
                ToDoEditHelper toDoEditHelper = new ToDoEditHelper(this);
                dialogBuilder.callback = toDoEditHelper;
                // The helper gets the builder's input field before show, while the dialog is still
                // being configured.
                toDoEditHelper.initInput(dialogBuilder.editText);
                dialogBuilder.params.mPositiveButtonText = "修改";
                dialogBuilder.params.mPositiveButtonListener = null;
                dialogBuilder.params.mNegativeButtonText = "删除";
                dialogBuilder.params.mNegativeButtonListener = null;
                dialogBuilder.params.mNeutralButtonText = "复制";
                dialogBuilder.params.mNeutralButtonListener = null;
                dialogBuilder.show();
            }else{
                showErrorAndExit();
            }
        }else{
            showErrorAndExit();
        }
    }


}
