package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import unnamed.AlertDialogHelper;
import unnamed.CloseDialogListener;
import unnamed.StringTable;
import unnamed.ToDoAddHelper;
import unnamed.DialogBuilder2;

public class ToDoAddActivity extends AppBaseActivity {
    public WidgetFeature widgetFeature;
    public AppWidget appWidget;
    /**
     * The id travels as a long extra under a StringTable key, and NEW_TASK is needed because the
     * start goes through App.context.
     */
    public static void launchWithItemId(long appWidgetId){
        Intent intent = new Intent(App.context, ToDoAddActivity.class);
        intent.putExtra(StringTable.decodeString(112), appWidgetId);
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
    public void initView() {
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The true argument makes the find eager, so associated rows load and getWidgetFeature can
        // read the feature. A missing extra yields id 0, which reaches the alert only if no row
        // has id 0.
        appWidget = LitePal.find(AppWidget.class, intent.getLongExtra(StringTable.decodeString(113), 0L), true);
        if(appWidget != null){
            widgetFeature = appWidget.getWidgetFeature();
            DialogBuilder2 dialogBuilder = new DialogBuilder2(this);
            dialogBuilder.params.mTitle = StringTable.decodeString(117);
            // The helper gets this activity and becomes the callback before the buttons are set
            // and the dialog is shown.
            dialogBuilder.callback = new ToDoAddHelper(this);
            dialogBuilder.params.mPositiveButtonText = StringTable.decodeString(118);
            // Each listener is left null, so this class attaches no handler of its own to any
            // button.
            dialogBuilder.params.mPositiveButtonListener = null;
            dialogBuilder.params.mNegativeButtonText = StringTable.decodeString(119);
            dialogBuilder.params.mNegativeButtonListener = null;
            dialogBuilder.params.mNeutralButtonText = StringTable.decodeString(120);
            dialogBuilder.params.mNeutralButtonListener = null;
            dialogBuilder.show();

        }else{
            // Widget not found: show an error dialog whose button closes it
            AlertDialogHelper  helper = new AlertDialogHelper(this);
            helper.params.mTitle = StringTable.decodeString(114);
            helper.params.mMessage = StringTable.decodeString(115);
            helper.params.mPositiveButtonText = StringTable.decodeString(116);
            helper.params.mPositiveButtonListener = new CloseDialogListener(helper);
            helper.show();
        }
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }
}
