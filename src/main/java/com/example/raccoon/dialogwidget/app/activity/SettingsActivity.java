/*
 * Hosts the app's settings screen. A static helper starts the activity from the application
 * context, and initView puts a SettingsFragment into the settings container. The fragment inflates
 * R.xml.settings, backed by the shared-preferences file named by StoragePaths.settingName. Clicks
 * on registered rows go through one switch on the preference key in onPreferenceClick, which
 * copies contact strings, opens web pages or other apps, clears the cache, opens notification
 * settings or checks for updates. Changes to the three toggles go through onPreferenceChange,
 * which writes the boolean to the same file and, for keep_service, then asks KeepService to
 * update.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.BasePreferenceFragment;
import unnamed.CallbackAsyncTask;
import unnamed.ClearCacheCallback;
import unnamed.IconCallback;
import unnamed.ImageLoader;
import unnamed.ServerConfig;
import unnamed.StoragePaths;
import unnamed.UpdateCheckCallback;
import unnamed.UpdateChecker;

/**
 * 设置界面
 */
public class SettingsActivity extends AppBaseActivity {

    /**
     * 启动设置界面
     */
    public static void startSettingsActivity() {
        // App.context is the application context, not an Activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it; without the flag startActivity
        // fails.
        Intent intent = new Intent(App.context, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    public static void loadIcon(Preference preference, String url) {
        // The url is the only argument passed to execute, and the IconCallback is built with the
        // preference. Nothing is returned here; what happens to the loaded icon is up to
        // IconCallback.
        new CallbackAsyncTask<>(new IconCallback(preference))
                .execute(url);
    }

    /**
     * Nothing is loaded here; the fragment reads its values from shared preferences itself.
     */
    @Override
    public void initData() {

    }

    /**
     * 设置界面实现
     */
    public static class SettingsFragment extends BasePreferenceFragment
            implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

        /**
         * 列出目录下所有文件的绝对路径
         */
        public static List<String> listFilePaths(SettingsFragment fragment, File dir) {
            // Only direct children that are regular files are collected; subdirectories are
            // neither listed nor searched. A missing dir, or listFiles returning null for a
            // non-directory or an I/O error, gives an empty list, never null. For example, a dir
            // holding a.png and a folder named sub gives one path ending in a.png. The order is
            // whatever listFiles returns, which is unspecified.
            List<String> paths = new ArrayList<>();
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File child : files) {
                        if (child.isFile()) {
                            paths.add(child.getAbsolutePath());
                        }
                    }
                }
            }
            return paths;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // These are set before setPreferencesFromResource, which inflates the screen that
            // reads them. Mode 0 is the value of MODE_PRIVATE, matching the mode used in
            // onPreferenceChange.
            getPreferenceManager().setSharedPreferencesName(StoragePaths.settingName);
            getPreferenceManager().setSharedPreferencesMode(0);

            setPreferencesFromResource(R.xml.settings, rootKey);

            // Each key looked up here must exist in R.xml.settings; a missing key makes
            // findPreference return null, and the setter call that follows throws.
            Preference superNegativeOneScreenPreference = findPreference("super_negative_one_screen");
            superNegativeOneScreenPreference.setOnPreferenceClickListener(this);

            Preference clearCachePreference = findPreference("clear_cache");
            clearCachePreference.setOnPreferenceClickListener(this);

            // 推荐软件
            loadIcon(superNegativeOneScreenPreference, "http://image.coolapk.com/apk_logo/2019/0316/21/icon-208942-o_1d639rjur9okqq4ahpb973sq-uid-659145@320x320.png");

            // The recommended-app rows below follow one pattern: the row registers for clicks,
            // which open its store page, and its icon is requested through loadIcon.
            Preference puerWriterPreference = findPreference("friend_pure_write");
            puerWriterPreference.setOnPreferenceClickListener(this);
            loadIcon(puerWriterPreference, "http://image.coolapk.com/apk_logo/2020/0120/11/pm-sam-big-148884-o_1dv0gln6i1b7d1agu7motfm12ajr-uid-435200@512x512.png");

            Preference silentPreference = findPreference("friend_silent");
            silentPreference.setOnPreferenceClickListener(this);
            loadIcon(silentPreference, "http://pp.myapp.com/ma_icon/0/icon_52483857_1576163730/256");

            Preference colorCapturePreference = findPreference("friend_color_capture");
            colorCapturePreference.setOnPreferenceClickListener(this);
            loadIcon(colorCapturePreference, "http://image.coolapk.com/apk_logo/2020/0131/15/ic_launcher-231885-o_1dvt9pako1f9e1q3rmi0r9pgcrr-uid-2679471@192x192.png");

            Preference baiMiaoPreference = findPreference("friend_bai_miao");
            baiMiaoPreference.setOnPreferenceClickListener(this);
            loadIcon(baiMiaoPreference, "http://pp.myapp.com/ma_icon/0/icon_52575445_1569636272/256");

            Preference softCirclePreference = findPreference("friend_soft_circle");
            softCirclePreference.setOnPreferenceClickListener(this);
            loadIcon(softCirclePreference, "http://image.coolapk.com/apk_logo/2020/0509/16/256-77703-o_1e7s9ret916sdpqgoec1n9m1scvr-uid-3573335@256x256.png");

            // 偏好设置界面
            Preference qqPreference = findPreference("qq");
            // The contact rows only copy a string resource to the clipboard when clicked.
            qqPreference.setOnPreferenceClickListener(this);

            Preference qqGroupPreference = findPreference("qq_group");
            qqGroupPreference.setOnPreferenceClickListener(this);

            Preference qqEmailPreference = findPreference("qq_email");
            qqEmailPreference.setOnPreferenceClickListener(this);

            Preference privacyPolicyPreference = findPreference("privacy_policy");
            privacyPolicyPreference.setOnPreferenceClickListener(this);

            Preference userAgreementPreference = findPreference("user_agreement");
            userAgreementPreference.setOnPreferenceClickListener(this);

            Preference checkVersionPreference = findPreference("check_version");
            checkVersionPreference.setOnPreferenceClickListener(this);

            Preference keepServiceNotificationPreference = findPreference("keep_service_notification");
            keepServiceNotificationPreference.setOnPreferenceClickListener(this);

            Preference greenAndroidPreference = findPreference("greed_group");
            greenAndroidPreference.setOnPreferenceClickListener(this);

            // These three rows use the change listener, not the click listener. onPreferenceChange
            // casts their new value to boolean, so each must store a Boolean.
            Preference safPreference = findPreference("use_saf");
            safPreference.setOnPreferenceChangeListener(this);

            Preference keepServicePreference = findPreference("keep_service");
            keepServicePreference.setOnPreferenceChangeListener(this);

            Preference doubleClickServicePreference = findPreference("double_click");
            doubleClickServicePreference.setOnPreferenceChangeListener(this);

            Preference appVersionPreference = findPreference("app_version");
            // The version text is a fixed literal, not read from the installed package, so it
            // changes only when this string is edited.
            appVersionPreference.setSummary("会话微件 v4.0_20201005");
            appVersionPreference.setOnPreferenceClickListener(this);
        }

        /**
         * Uses App.context, not the fragment's context, for both the clipboard service and the
         * toast, so it does not rely on the fragment's own context. The clip label is the fixed
         * word text, and the toast echoes the copied value.
         */
        public final void copyToClipboard(String str) {
            ClipboardManager clipboardManager = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("text", str);
            clipboardManager.setPrimaryClip(data);
            Toast.makeText(App.context, "已复制: " + str, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // One switch on the key handles every registered click. A key with no case, or
            // resume_widget whose case is empty, does nothing, and the method still returns true,
            // telling the framework the click was handled.
            switch (preference.getKey()) {
                case "clear_cache": {
                    BackgroundTask task = ImageLoader.createTask(requireActivity());
                    ClearCacheCallback callback = new ClearCacheCallback(this);
                    // The callback is attached to the task before runTask is called, and
                    // ClearCacheCallback is built with this fragment.
                    task.taskCallback = callback;
                    callback.runTask(task);
                    break;
                }

                case "resume_widget": {

                    break;
                }

                case "keep_service_notification": {
                    String packageName = App.context.getPackageName();
                    int uid = App.context.getApplicationInfo().uid;
                    // The package is sent under both the platform extra name and the older
                    // app_package and app_uid pair, which older system settings screens read. The
                    // keep service's channel id from ServerConfig.KEEP_SERVER goes along too.
                    Intent intent = new Intent()
                            .setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            .putExtra("android.provider.extra.CHANNEL_ID", ServerConfig.KEEP_SERVER.channelId)
                            .putExtra("app_package", packageName)
                            .putExtra("app_uid", uid);
                    startActivity(intent);
                    break;
                }
                case "qq":
                    // getContext() is non-null here because click callbacks arrive only while the
                    // fragment is shown.
                    copyToClipboard(getContext().getResources().getString(R.string.qq));
                    break;
                case "qq_group":
                    copyToClipboard(getContext().getResources().getString(R.string.qq_group));
                    break;
                case "qq_email":
                    copyToClipboard(getContext().getResources().getString(R.string.qq_email));
                    break;
                case "app_version":
                    // ACTION_VIEW with a web address lets the system choose which installed app
                    // handles it; the recommended-app rows below work the same way.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.example.raccoon.dialogwidget")));
                    break;
                case "check_version": {
                    UpdateChecker checker = new UpdateChecker();
                    checker.listener = new UpdateCheckCallback(this);
                    // Both fields are set before checkUpdate, the call that starts the check, so
                    // this order has to stay.
                    checker.forceCheck = true;
                    checker.checkUpdate();
                    break;
                }
                case "super_negative_one_screen":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.example.xf.negativeonescreen.pro")));
                    break;

                case "friend_pure_write":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.example.purewriter")));
                    break;

                case "friend_silent":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.example.silent")));
                    break;

                case "friend_color_capture":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.wizeyes.colorcapture")));
                    break;

                case "friend_bai_miao":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.uzero.baimiao")));
                    break;

                case "friend_soft_circle":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/com.example.softcircle")));
                    break;

                case "privacy_policy":
                    // These two documents open inside the app through BuiltInWebActivity, not
                    // through an external app.
                    BuiltInWebActivity.openWebPage("https://dialogwidget.example/PrivacyPolicy.md");
                    break;

                case "user_agreement":
                    BuiltInWebActivity.openWebPage("https://dialogwidget.example/UserAgreement.md");
                    break;

                case "greed_group":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://green-android.org")));
                    break;
            }
            return true;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // This opens the same file name that onCreatePreferences gives the PreferenceManager, so
            // these writes land beside the values the preference screen shows.
            SharedPreferences.Editor editor = App.context.getSharedPreferences(
                    StoragePaths.settingName, MODE_PRIVATE).edit();
            // The cast requires a Boolean value; any other type throws ClassCastException before
            // anything is written.
            boolean isChecked = (boolean) newValue;
            switch (preference.getKey()) {
                case "use_saf":
                    editor.putBoolean("use_saf", isChecked);
                    break;

                case "keep_service":
                    editor.putBoolean("keep_service", isChecked);
                    break;

                case "double_click": {
                    editor.putBoolean("double_click", isChecked);
                    break;
                }
            }
            // apply changes the in-memory values at once and writes to disk in the background. A
            // key with no case still reaches here and applies an empty edit.
            editor.apply();
            if ("keep_service".equals(preference.getKey())) {
                // apply() has already changed the values in memory, so KeepService reads the new one.
                KeepService.updateKeepService();
            }
            // Returning true lets the preference accept newValue and also store it through its own
            // manager, into the same file.
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public int getToolbarId() {
        // Id of the settings toolbar, handed to the base activity.
        return R.id.toolbar_setting;
    }

    @Override
    public boolean isShowBackIcon() {
        // true asks the base activity for a back icon; initView also sets the icon and its click
        // handler itself.
        return true;
    }

    @Override
    public void initView() {
        // toolbar is inherited from the base activity.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // 返回按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭 Activity
                finish();
            }
        });

        // 使用 Fragment 添加偏好设置界面
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction comes from the host's fragment manager, so the fragment is added the same
        // way as the activity's others.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in settings_container before adding the new
        // SettingsFragment. commit only schedules the transaction, so the fragment is created on a
        // later main-thread pass.
        transaction.replace(R.id.settings_container, new SettingsFragment());
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        // Layout resource handed to the base activity. initView puts the fragment into
        // settings_container, so that id has to be among the activity's views.
        return R.layout.activity_settings;
    }
}
