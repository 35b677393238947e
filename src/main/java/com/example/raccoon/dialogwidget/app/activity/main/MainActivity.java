/*
 * The main screen of the widget app. onCreate registers DemoReceiver for the actionDemoUpdate
 * broadcast, asks AccountUpdateService to refresh the login, and shows a change log when the
 * stored version differs. initView and initData fill the views, wire the buttons and show one-time
 * tips and the privacy dialog. onBtnClick routes each button by view id. refreshUserInfo reads the
 * stored LoginInfo and runs from initData and from every onResume, so a login or logout made in
 * another screen shows on return.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.activity.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidget.widget.service.click.DemoClickManager;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.snackbar.Snackbar;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

import unnamed.AlertDialogBuilder;
import unnamed.AcknowledgeListener;
import unnamed.ViewAllListener;
import unnamed.TipDismissCallback;
import unnamed.PreviewAdapter;
import unnamed.ItemSelectionHelper;
import unnamed.StoragePaths;
import unnamed.XiaomiPermissionDialog;
import unnamed.RemoteCardType;
import unnamed.ImageCache;
import unnamed.MainDialogClickListener;
import unnamed.ConfirmClickListener;
import unnamed.PolicyGrantCallback;
import unnamed.UrlClickSpan;

public class MainActivity extends AppBaseActivity {
    /**
     * Broadcast action that DemoReceiver is registered for in onCreate; senders must use this
     * exact string.
     */
    public static String actionDemoUpdate = "ACTION_DEMO_UPDATE";
    public ImageView avatarView;
    public TextView loginTipView;
    public RecyclerView recyclerView;
    public TextView nickTextView;
    /**
     * Set and registered in onCreate and unregistered in onDestroy, so both calls must get this
     * same instance.
     */
    public DemoReceiver demoReceiver;

    /**
     * Inner (non-static) class so it can reach the activity's nickTextView; each matching
     * broadcast replaces the shown nick with a random number.
     */
    public class DemoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int max = 50;
            int min = 10;
            Random random = new Random();
            // nextInt(50) returns 0..49, so adding 10 gives 10..59; for example a draw of 37 shows
            // "47".
            int s = random.nextInt(max) + min;
            nickTextView.setText(s + "");
        }
    }

    /**
     * Passes the user's privacy choice to MobSDK, with a PolicyGrantCallback bound to this
     * activity as the result callback.
     */
    public static void setPolicyGrantResult(MainActivity mainActivity, boolean granted) {
        MobSDK.submitPolicyGrantResult(granted, new PolicyGrantCallback(mainActivity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_main;
    }

    @Override
    public void initView() {
        // Each clickable view gets this activity as its listener; the ids registered here are the
        // cases handled in onBtnClick.
        recyclerView = findViewById(R.id.act_main__recyclerView);
        loginTipView = findViewById(R.id.act_main__nickText);
        nickTextView = findViewById(R.id.act_main__card_app_nickName);
        findViewById(R.id.act_main__loginButton).setOnClickListener(this);
        findViewById(R.id.act_main__tutorialButton).setOnClickListener(this);
        findViewById(R.id.act_main__shareButton).setOnClickListener(this);
        findViewById(R.id.act_main__exampleButton).setOnClickListener(this);
        findViewById(R.id.act_main__aboutButton).setOnClickListener(this);
        findViewById(R.id.act_main__settingsButton).setOnClickListener(this);
        findViewById(R.id.act_main__cardDemo).setOnClickListener(this);
        findViewById(R.id.act_main__card_app_textView).setOnClickListener(this);
        avatarView = findViewById(R.id.act_main__avatarImage);
        avatarView.setOnClickListener(this);
        // The welcome tip uses the settingName preferences and the "tip" key; it is shown on every
        // start until that key reads true.
        SharedPreferences configPreferences = getSharedPreferences(StoragePaths.settingName,MODE_PRIVATE);
        boolean isReaded = configPreferences.getBoolean("tip",false);
        if (!isReaded){
            // LENGTH_INDEFINITE keeps the snackbar up until its action is pressed;
            // TipDismissCallback gets the preferences and the snackbar to act on that press.
            Snackbar snackbar = Snackbar.make(loginTipView,"欢迎～\uD83C\uDF89\uD83C\uDF89使用前请先阅读【使用教程】和【了解更多】，以便带来更好的使用体验。",Snackbar.LENGTH_INDEFINITE);
            TipDismissCallback tipDismissCallback = new TipDismissCallback(this,configPreferences,snackbar);
            String tip = "了解";
            snackbar.setAction(tip, tipDismissCallback);
            snackbar.show();
        }
    }

    @Override
    public void initData() {
        // Reads the configName preferences, which are separate from the settingName preferences
        // used for the tip and the version check.
        SharedPreferences configSharedPreferences = getSharedPreferences(StoragePaths.configName,MODE_PRIVATE);
        boolean alerted = configSharedPreferences.getBoolean(StoragePaths.privateReadKeyName,false);
        // The policy dialog appears on every launch until ConfirmClickListener stores the flag
        // under privateReadKeyName as true.
        if (!alerted){
            View view = View.inflate(this,R.layout.user_dialog_permission_confirm,null);
            TextView textView = view.findViewById(R.id.user_dialog_permission);
            String htmlLabelString = getString(R.string.user_dialog_permission_html_label);
            // Stays null when the label is empty, so the instanceof test fails and the else branch
            // wraps the raw label instead.
            CharSequence charSequence = null;
            if (!TextUtils.isEmpty(htmlLabelString)){
                charSequence = Html.fromHtml(htmlLabelString);
            }
            if (charSequence instanceof SpannableStringBuilder){
                // replace the plain links with clickable spans handled in the app
                SpannableStringBuilder stringBuilder = (SpannableStringBuilder) charSequence;
                URLSpan[] urlSpans = stringBuilder.getSpans(0,stringBuilder.length(),URLSpan.class);
                if (urlSpans != null && urlSpans.length != 0){
                    for (URLSpan urlSpan : urlSpans){
                        // Start and end are read before removeSpan because a detached span reports
                        // -1 for both, which would leave nowhere to put the replacement span.
                        int start = stringBuilder.getSpanStart(urlSpan);
                        int end = stringBuilder.getSpanEnd(urlSpan);
                        if (urlSpan instanceof URLSpan){
                            String url = urlSpan.getURL();
                            stringBuilder.removeSpan(urlSpan);
                            UrlClickSpan customLinkSpan =new UrlClickSpan(this,url);
                            // The UrlClickSpan covers exactly the old link text, so the visible
                            // text is unchanged and only the click handling moves into the app.
                            stringBuilder.setSpan(customLinkSpan,start,end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }else {
                charSequence = new SpannableStringBuilder(htmlLabelString);
            }
            textView.setText(charSequence);
            // Without LinkMovementMethod the TextView does not pass touches to its spans, and the
            // links would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
            AlertController.AlertParams p = builder.params;
            // Not cancelable, so back and outside taps do not dismiss it; the user must press
            // agree or disagree.
            p.mCancelable = false;
            p.mTitle = "隐私政策提示";
            p.mView = view;
            // A zero layout id leaves the inflated view as the dialog's only custom content.
            p.mViewLayoutResId = 0;
            p.mViewSpacingSpecified = false;
            p.mPositiveButtonText = "同意并已阅";
            p.mPositiveButtonListener = new ConfirmClickListener(this);
            p.mNeutralButtonText = "不同意或拒绝";
            p.mNeutralButtonListener = new MainDialogClickListener(this);
            builder.show();
        }
        // builder.show() does not block, so user info and the preview list are set up even while
        // the policy dialog is open.
        refreshUserInfo();
        List<RemoteCardType> demoCardSet = RemoteCardType.valuesExceptNull();
        // The manager is built vertical and then switched, so the preview list scrolls
        // horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The selection helper and the adapter share the same demoCardSet list, so positions in
        // one match the other.
        ItemSelectionHelper itemSelectionHelper = new ItemSelectionHelper(3, recyclerView, demoCardSet);
        recyclerView.setAdapter(new PreviewAdapter(itemSelectionHelper, demoCardSet));
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.act_main__exampleButton:
                Intent githubIntent = new Intent();
                githubIntent.setAction(Intent.ACTION_VIEW);
                githubIntent.setData(Uri.parse("https://github.com/example-user/example-repo/blob/master/README.md"));
                startActivity(githubIntent);
                break;
            case R.id.act_main__cardDemo:
            // Both demo card views send their own id to DemoClickManager, which tells the receiver
            // which view was tapped.
            case R.id.act_main__card_app_textView:
                DemoClickManager.sendViewClick(v.getId());
                break;
            case R.id.act_main__shareButton:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "会话微件");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\uD83E\uDD73会话微件-桌面小部件集合" + "\n下载地址：https://www.coolapk.com/apk/com.example.raccoon.dialogwidget");
                startActivity(Intent.createChooser(shareIntent, "会话微件"));
                break;
            case R.id.act_main__avatarImage:
            case R.id.act_main__loginButton:
            case R.id.act_main__aboutButton:
                // Avatar, login and about all lead to the profile when a LoginInfo row exists, and
                // to the login screen otherwise.
                LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
                if (loginInfo != null) {
                    ProfileActivity.launch();
                } else {
                    LoginActivity.launch();
                }
                break;
            case R.id.act_main__settingsButton:
                SettingsActivity.startSettingsActivity();
                break;
            case R.id.act_main__tutorialButton:
                // Opens a confirm dialog; only the positive button calls
                // FrameWorkWidget.updateAll, and the null negative listener just dismisses.
                AlertDialogBuilder.Builder refreshBuilder = new AlertDialogBuilder.Builder(MainActivity.this);
                refreshBuilder.params.mTitle = "强制刷新小部件";
                refreshBuilder.setMessage(R.string.include_refresh_widgets_tip);
                AlertController.AlertParams refreshParams = refreshBuilder.params;
                refreshParams.mPositiveButtonText = "刷新";
                refreshParams.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FrameWorkWidget.updateAll();
                    }
                };
                refreshParams.mNegativeButtonText = "取消";
                refreshParams.mNegativeButtonListener = null;
                refreshBuilder.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isShowBackIcon() {
        return true;
    }

    /**
     * Uses the first stored LoginInfo row: a greeting with the nick, the user id added to the
     * crash reports, and the avatar loaded from the cached file in headDir for that image URL. An
     * empty URL falls back to defaultlogo, and no row shows the login prompt and login_avatar.
     */
    public final void refreshUserInfo() {
        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        if (loginInfo != null) {
            loginTipView.setText(String.format("Hi~ %s", loginInfo.getUserNick()));
            CrashReport.putUserData(this, "userId", loginInfo.getUserId());
            String headImgUrl = loginInfo.getWxHeadImgUrl();
            if (!TextUtils.isEmpty(headImgUrl)) {
                avatarView.setImageBitmap(ImageCache.loadBitmapFromDir(StoragePaths.headDir, headImgUrl));
            } else {
                avatarView.setImageResource(R.drawable.defaultlogo);
            }
        } else {
            loginTipView.setText("(点击此处登陆账户)");
            avatarView.setImageResource(R.drawable.login_avatar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        demoReceiver = new DemoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionDemoUpdate);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole life
        // of the activity.
        registerReceiver(demoReceiver, intentFilter);
        // Refreshes the stored login; the service skips a login already refreshed today.
        AccountUpdateService.requestLogin();
        SharedPreferences configSharedPreferences = getSharedPreferences(StoragePaths.settingName, MODE_PRIVATE);
        // The stored "version_code" defaults to 0, so a first install shows the change log, and so
        // does any stored value other than 101 (for example 100).
        int versionCode = 101;
        if (versionCode != configSharedPreferences.getInt("version_code", 0)) {
            String text = "更新内容\uD83C\uDF1F";
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
            AlertController.AlertParams properties = builder.params;
            properties.mTitle = text;
            properties.mCancelable = false;
            builder.setMessage(R.string.change_log);
            properties.mNeutralButtonText = "查看全部";
            // Neutral opens the full log through ViewAllListener; positive acknowledges through
            // AcknowledgeListener. As the dialog is not cancelable, one of them must be pressed.
            properties.mNeutralButtonListener = new ViewAllListener(this);
            properties.mPositiveButtonText = "明白";
            properties.mPositiveButtonListener = new AcknowledgeListener(this);
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(demoReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        new XiaomiPermissionDialog(this);
        // Runs on every resume so that a login or logout done in another screen shows as soon as
        // the user comes back.
        refreshUserInfo();
    }
}
