package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AlertController;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.litepal.LitePal;

import unnamed.AlertDialogHelper;
import unnamed.ChatSendDialogListener;
import unnamed.CloseDialogListener;
import unnamed.DialogBuilder2;
import unnamed.StringTable;
import unnamed.Logger;

public class ChatSendActivity extends AppBaseActivity {

    public AppWidget appWidget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_send;
    }

    /**
     * The widget id travels as a long extra. A missing extra is read as 0 in initData.
     */
    public static void launch(long widgetId) {
        Intent intentMain = new Intent(App.context, ChatSendActivity.class);
        intentMain.putExtra(StringTable.decodeString(91), widgetId);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intentMain);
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
        long widgetId = getIntent().getLongExtra(StringTable.decodeString(92), 0L);
        // The id is logged before the widget is looked up, so it is logged even when no widget is
        // found.
        Logger.instance.log(widgetId + StringTable.decodeString(93));
        //加载chatWidget里面的信息
        appWidget = LitePal.find(AppWidget.class, widgetId, true);
        if (appWidget != null) {
            // The input dialog is shown only when this check returns true. The dismiss listener
            // passed to it finishes the activity.
            if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000000(this, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            })) {
                DialogBuilder2 builder = new DialogBuilder2(this);
                builder.params.mTitle = StringTable.decodeString(97);
                builder.callback = new ChatSendDialogListener(this);
                AlertController.AlertParams params = builder.params;
                params.mPositiveButtonText = StringTable.decodeString(98);
                params.mPositiveButtonListener = null;
                params.mNegativeButtonText = StringTable.decodeString(99);
                params.mNegativeButtonListener = null;
                params.mNeutralButtonText = StringTable.decodeString(100);
                params.mNeutralButtonListener = null;
                // Button listeners stay null; the texts go on the buttons and the callback gets
                // the dialog events.
                builder.show();
            }
        } else {
            // With no stored widget, only a dialog with a single close button is shown.
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
            alertDialogHelper.params.mTitle = StringTable.decodeString(94);
            alertDialogHelper.params.mMessage = StringTable.decodeString(95);
            String positiveText = StringTable.decodeString(96);
            CloseDialogListener closeDialogListener = new CloseDialogListener(alertDialogHelper);
            AlertController.AlertParams params = alertDialogHelper.params;
            params.mPositiveButtonText = positiveText;
            params.mPositiveButtonListener = closeDialogListener;
            alertDialogHelper.show();
        }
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
