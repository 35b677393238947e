/*
 * Profile screen that sits on top of the phone-binding, WeChat-binding and payment layers: it
 * renders the stored login record, wires the toolbar actions and dispatches button clicks. On
 * creation it binds AccountUpdateService, and once the binder arrives it runs an AccountUpdateTask
 * against that service. The refresh menu item reruns the same task, but only after the connection
 * has supplied a service. Logout deletes the LoginInfo rows and clears the shared request token
 * before closing. onDestroy unbinds the service and unregisters the SMS handler that the phone-row
 * click registers.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;

import cn.smssdk.SMSSDK;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;

import org.litepal.LitePal;

import unnamed.AccountUpdateTask;
import unnamed.AlertDialogBuilder;
import unnamed.AuthenticatedRequestBuilder;
import unnamed.BackgroundTask;
import unnamed.BindPhoneDialog;
import unnamed.BindPhoneListener;
import unnamed.CallbackAsyncTask;
import unnamed.Logger;
import unnamed.PayOrderCallback;
import unnamed.ProfileDialogClickListener;
import unnamed.StringTable;
import unnamed.WxLoginListener;
import unnamed.WxPayOrderCallback;

public class ProfileActivity extends ProfileBindPhoneActivity implements Toolbar.OnMenuItemClickListener, AccountUpdateService.Marker {
    /**
     * Null until onServiceConnected runs; the refresh menu action checks it before starting an
     * update.
     */
    public AccountUpdateService accountService;
    public ServiceConnection serviceConnection;
    /**
     * The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
     * startActivity to accept the intent.
     */
    public static void launch() {
        Intent intent = new Intent(App.context, ProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public boolean isShowBackIcon() {
        // Returns false because onCreate installs its own white navigation icon with a finish
        // listener.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void onBtnClick(View v) {
        String tag;
        // The renew case only swaps visibility. Both pay cases read the selected plan from the tag
        // of selectedText and hand it to a background order request, with a loading message shown
        // while it runs.
        switch (v.getId()) {
            case R.id.bt_renew: {
                // Reverses the layout that showLoginInfo sets for permanent members: it hides the
                // renew button and brings back both VIP layouts.
                renewButton.setVisibility(View.GONE);
                vipPermanentLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.bt_pay_wx: {
                // The string form of the tag is the only argument passed to the order task.
                tag = selectedText.getTag().toString();
                showLoading("正在生成支付订单，请稍等...");
                new CallbackAsyncTask<>(new WxPayOrderCallback(this)).execute(tag);
                break;
            }
            case R.id.bt_pay_ali: {
                tag = selectedText.getTag().toString();
                showLoading("正在生成支付订单，请稍等...");
                new CallbackAsyncTask<>(new PayOrderCallback(this)).execute(tag);
                break;
            }
            case R.id.layout_wx: {
                WXEntryActivity.login(this, new WxLoginListener(this));
                break;
            }
            case R.id.layout_phone: {
                // Registered on every tap of the phone row, while onDestroy unregisters it once.
                // The dialog is then set up for binding, with the code input and the tips hidden
                // at first.
                SMSSDK.registerEventHandler(smsEventHandler);
                bindPhoneDialog = new BindPhoneDialog(this, new BindPhoneListener(this));
                bindPhoneDialog.codeLayout.setVisibility(View.GONE);
                bindPhoneDialog.dialogView.findViewById(R.id.layout_tips).setVisibility(View.GONE);
                bindPhoneDialog.titleText.setText("绑定手机号");
                bindPhoneDialog.confirmButton.setText("绑定");
                break;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = StringTable.decodeString(86);
        if (toolbar != null) {
            toolbar.setTitle(title);
            setupToolbar(toolbar);
        }
        // 设置导航栏按钮
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // getNavigationIcon returns the drawable just set, so it can be tinted white to match the
        // menu icons.
        toolbar.getNavigationIcon().setTint(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.this.finish();
            }
        });
        // 设置子菜单按钮事件
        toolbar.setOnMenuItemClickListener(this);
        showLoginInfo();
        // The update task is started from this callback because accountService is only available
        // once the binder has been received.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Logger.instance.log();
                // The cast assumes the service's onBind returns its LocalBinder.
                AccountUpdateService.LocalBinder localBinder = (AccountUpdateService.LocalBinder) service;
                accountService = localBinder.getService();
                BackgroundTask task = new BackgroundTask<>();
                AccountUpdateTask updateTask = new AccountUpdateTask(accountService, ProfileActivity.this);
                // The callback is attached before runTask is invoked, the same order the refresh
                // action uses.
                task.taskCallback = updateTask;
                updateTask.runTask(task);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger.instance.log();
            }
        };
        // BIND_AUTO_CREATE creates the service if needed, and the binding lasts until onDestroy
        // unbinds it.
        bindService(new Intent(this, AccountUpdateService.class)
                .setAction(StringTable.decodeString(87)), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Tints each inflated menu icon white, matching the navigation icon.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).getIcon().setTint(Color.WHITE);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same serviceConnection object that was passed to bindService in onCreate.
        unbindService(serviceConnection);
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String strMessage;
        String strButton;
        switch (item.getItemId()) {
            case R.id.action_logout: {
                // Confirming deletes every stored LoginInfo row, clears the token held by
                // AuthenticatedRequestBuilder and closes the screen. The negative button has no
                // listener and only dismisses the dialog.
                AlertDialogBuilder.Builder localBuilder = new AlertDialogBuilder.Builder(this);
                strMessage = StringTable.decodeString(88);
                localBuilder.params.mMessage = strMessage;
                strButton = StringTable.decodeString(89);
                DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LitePal.deleteAll(LoginInfo.class);
                        AuthenticatedRequestBuilder.token = null;
                        ProfileActivity.this.finish();
                    }
                };
                // The builder's params are filled field by field rather than through setter
                // methods.
                AlertController.AlertParams localAlertParams = localBuilder.params;
                localAlertParams.mPositiveButtonText = strButton;
                localAlertParams.mPositiveButtonListener = logoutListener;
                strButton = StringTable.decodeString(90);
                localAlertParams = localBuilder.params;
                localAlertParams.mNegativeButtonText = strButton;
                localAlertParams.mNegativeButtonListener = null;
                localBuilder.show();
                break;
            }
            case R.id.action_del: {
                // Account deletion is delegated to ProfileDialogClickListener on the positive
                // button, and cancel has no listener.
                AlertDialogBuilder.Builder localBuilder2 = new AlertDialogBuilder.Builder(this);
                localBuilder2.params.mMessage = "注销账户会清除用户所有数据，是不可逆转操作，请深思熟虑！";
                localBuilder2.params.mNegativeButtonText = "取消";
                localBuilder2.params.mNegativeButtonListener = null;
                localBuilder2.params.mPositiveButtonText = "💀确定注销";
                localBuilder2.params.mPositiveButtonListener = new ProfileDialogClickListener(this);
                localBuilder2.show();
                break;
            }
            case R.id.action_refresh: {
                // Copied to a local so the null check and the task use the same reference. Before
                // the service connects, the tap does nothing.
                AccountUpdateService service = accountService;
                if (service != null) {
                    BackgroundTask task = new BackgroundTask<>();
                    AccountUpdateTask updateTask = new AccountUpdateTask(service, this);
                    task.taskCallback = updateTask;
                    updateTask.runTask(task);
                }
                break;
            }
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }

    /**
     * Left empty because the views are looked up in ProfileBaseActivity.onCreate.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
