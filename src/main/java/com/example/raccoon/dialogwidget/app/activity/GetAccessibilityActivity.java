/*
 * Shows a dialog asking the user to turn on the accessibility service, with a button that opens
 * the system accessibility settings. The activity has no toolbar (id 0) and exists only to host
 * the dialog: initData builds and shows it, and any dismissal of the dialog finishes the activity.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import unnamed.AlertDialogBuilder;

public class GetAccessibilityActivity extends AppBaseActivity {

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void launch() {
        Intent intent = new Intent(App.context, GetAccessibilityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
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
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        AlertController.AlertParams params = builder.params;
        params.mTitle = "获取权限";
        params.mMessage = "微信、QQ、云闪付的相关功能需要开启无障碍功能才可使用，如果您不需要使用可以不开启。\n" +
                "\n" +
                "无障碍功能开启后，系统出于安全考虑会自行关闭无障碍功能，需要再次开启。\n" +
                "\n" +
                "开发者提示：请不要同意不明来历的APP的无障碍功能申请请求。";
        // Finishing on dismiss keeps the activity from staying open behind a closed dialog,
        // however the dialog was closed.
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        };
        builder.params.mOnDismissListener = dismissListener;
        DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no activity handles the accessibility settings action, startActivity throws
                // ActivityNotFoundException. That is caught here and the general settings screen
                // opens instead.
                try {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    e.printStackTrace();
                }
            }
        };
        params.mPositiveButtonText = "进入无障碍授权界面";
        params.mPositiveButtonListener = settingsListener;
        // The empty body means the cancel button adds no action of its own.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = cancelListener;
        builder.show();
    }

    @Override
    public void onBtnClick(View view) {

    }
}
