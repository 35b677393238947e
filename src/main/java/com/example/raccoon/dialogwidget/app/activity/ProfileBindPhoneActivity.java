/*
 * Bridges the SMS SDK's callback to the UI. smsEventHandler reacts only to code-request events and
 * forwards the outcome to handler, which updates bindPhoneDialog on the handler's thread.
 * ProfileActivity registers the event handler and creates the dialog when the phone row is tapped,
 * so the dialog exists before any message arrives.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import unnamed.BindPhoneDialog;

public abstract class ProfileBindPhoneActivity extends ProfileBindWxActivity {
    public BindPhoneDialog bindPhoneDialog;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 means the code request completed; any other value carries the SDK error, shown in
            // the dialog.
            if (msg.what == 0) {
                bindPhoneDialog.showCodeSent();
                showLoading("验证码正在赶来的路上...");
            } else {
                bindPhoneDialog.dialog.showError(msg.obj.toString());
            }
        }
    };
    public EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(0);
                } else {
                    // The SDK's data object is carried in msg.obj, and handleMessage shows its
                    // string form as the error.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
