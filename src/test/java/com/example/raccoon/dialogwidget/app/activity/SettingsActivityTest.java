/*
 * Opens the settings screen through its static starter, takes the fragment from the settings
 * container and drives its preferences by key. Each test checks the intents, clipboard, toasts,
 * stored switches or dialogs a preference produces. Setup sets the emulated clock to real time,
 * routes every non-local request to a closed local port and starts an AppServer. Teardown stops
 * the server and restores the previous proxy selector. Results that arrive later, such as the
 * cache clear, icon loads and the version check, are awaited with MainThreadWait.waitFor.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static com.example.raccoon.dialogwidget.app.activity.MainThreadWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import server.AppServer;
import unnamed.ApiUrls;
import unnamed.StoragePaths;

/**
 * The settings screen as the main screen opens it, with the update check against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Every preference key the screen must offer. opensWithItsEntries looks each one up and also
     * expects the list to hold more rows than there are keys.
     */
    private static final String[] KEYS = {"super_negative_one_screen", "clear_cache", "friend_pure_write",
            "friend_silent", "friend_color_capture", "friend_bai_miao", "friend_soft_circle", "qq", "qq_group",
            "qq_email", "privacy_policy", "user_agreement", "check_version", "keep_service_notification",
            "greed_group", "app_version", "use_saf", "keep_service", "double_click"};

    /**
     * Saved before the override so restore can put it back. ProxySelector.setDefault is
     * process-wide, so an override left in place would affect later tests in the same JVM.
     */
    private ProxySelector defaultProxySelector;
    /**
     * Started in each setup and stopped in restore.
     */
    private AppServer server;

    /**
     * Robolectric's clock starts in 1970, so DateUtils would take 1970 for today. Set it to the
     * real time, as a phone's is, so the date the app stores and the date DateUtils reads agree.
     */
    @Before
    public void setClockToNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * The screen loads its recommended apps' icons from outside addresses. This machine has no
     * network: those requests are sent to a closed port on 127.0.0.1, so none leaves the machine
     * and each fails as it would offline.
     */
    @Before
    public void keepRequestsLocal() throws IOException {
        defaultProxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Local hosts connect directly, so the AppServer and any MockWebServer stay
                // reachable.
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Nothing is retried or recorded here; the failure reaches the caller as its own
            // exception.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // Started only after the proxy selector is in place. restore stops it before putting the
        // old selector back.
        server = new AppServer().start();
    }

    @After
    public void restore() throws IOException {
        server.stop();
        ProxySelector.setDefault(defaultProxySelector);
    }

    /**
     * Asserts that the starter targets SettingsActivity, then builds the activity through resume.
     * This way the fragment is attached and its preferences exist before any findPreference call.
     */
    private static SettingsActivity.SettingsFragment openSettings() {
        SettingsActivity.startSettingsActivity();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
    }

    /**
     * Posts a versionName form to the version URL and expects 200. The next update check then sees
     * that version as the latest.
     */
    private static void publishRelease(String versionName) throws IOException {
        Request request = new Request.Builder().url(ApiUrls.versionUrl)
                .post(new FormBody.Builder().add("versionName", versionName).build()).build();
        // try-with-resources closes the response so its body and connection are released.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void opensWithItsEntries() {
        SettingsActivity.SettingsFragment fragment = openSettings();

        for (String key : KEYS) {
            assertNotNull(key, fragment.findPreference(key));
        }
        assertEquals("设置", ((SettingsActivity) fragment.requireActivity()).toolbar.getTitle().toString());
        assertEquals("会话微件 v4.0_20201005", fragment.findPreference("app_version").getSummary().toString());
        assertTrue(fragment.getListView().getAdapter().getItemCount() > KEYS.length);
        // The switches show the values stored in the "setting" preferences.
        SharedPreferences setting = fragment.requireContext().getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE);
        assertTrue(setting.getBoolean("double_click", false));
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws Exception {
        SettingsActivity.SettingsFragment fragment = openSettings();
        // Two files of 3000 and 1000 bytes are written where the clear acts, so the toast must
        // report 4000 bytes formatted by Formatter.formatFileSize for the same context.
        File cacheDir = new File(StoragePaths.cacheDir);
        File sub = new File(cacheDir, "kept");
        // A subdirectory that must still exist after the clear.
        assertTrue(sub.mkdirs());
        File a = new File(cacheDir, "a.jpg");
        File b = new File(cacheDir, "b.jpg");
        try (FileOutputStream out = new FileOutputStream(a)) {
            out.write(new byte[3000]);
        }
        try (FileOutputStream out = new FileOutputStream(b)) {
            out.write(new byte[1000]);
        }

        fragment.findPreference("clear_cache").performClick();
        String expected = "已清除缓存 " + Formatter.formatFileSize(fragment.requireContext(), 4000);
        // Waiting for the exact toast text means the clear has reported before the file checks
        // below run.
        waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(sub.isDirectory());
    }

    @Test
    public void iconsLoadFromAddressesThatAnswer() throws Exception {
        SettingsActivity.SettingsFragment fragment = openSettings();
        Preference offline = fragment.findPreference("friend_silent");
        Preference online = fragment.findPreference("friend_bai_miao");
        try (MockWebServer images = new MockWebServer()) {
            // A real PNG from the app's resources is served so that decoding yields an icon.
            Buffer png = new Buffer().readFrom(new FileInputStream("src/main/res/drawable/ic_arrow_back_white.png"));
            images.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
            images.start();

            // This host is not local, so the proxy selector sends the request to the closed port
            // and the load fails.
            SettingsActivity.loadIcon(offline, "http://image.example.com/icon.png");
            // MockWebServer listens on a local host, so this request goes direct and gets the
            // queued PNG.
            SettingsActivity.loadIcon(online, images.url("/icon.png").toString());
            // Loads run one after another, so the offline one has ended when the other's icon is set.
            waitFor(() -> online.getIcon() != null);
        }
        // The failed load leaves no icon set on its preference.
        assertNull(offline.getIcon());
    }

    @Test
    public void linkEntriesOpenTheirPages() {
        SettingsActivity.SettingsFragment fragment = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        // Pairs of preference key and the exact data string its VIEW intent must carry.
        String[][] links = {
                {"super_negative_one_screen", "https://www.coolapk.com/apk/com.example.xf.negativeonescreen.pro"},
                {"friend_pure_write", "https://www.coolapk.com/apk/com.example.purewriter"},
                {"friend_silent", "https://www.coolapk.com/apk/com.example.silent"},
                {"friend_color_capture", "https://www.coolapk.com/apk/com.wizeyes.colorcapture"},
                {"friend_bai_miao", "https://www.coolapk.com/apk/com.uzero.baimiao"},
                {"friend_soft_circle", "https://www.coolapk.com/apk/com.example.softcircle"},
                {"app_version", "https://www.coolapk.com/apk/com.example.raccoon.dialogwidget"},
                {"greed_group", "https://green-android.org"}};
        for (String[] link : links) {
            // Each click starts one intent, which getNextStartedActivity consumes, so the next
            // iteration reads the next one.
            fragment.findPreference(link[0]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(link[0], Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[0], link[1], intent.getDataString());
        }

        // These two open inside the app: the intent targets BuiltInWebActivity and carries the
        // address in its url extra.
        String[][] pages = {
                {"privacy_policy", "https://dialogwidget.example/PrivacyPolicy.md"},
                {"user_agreement", "https://dialogwidget.example/UserAgreement.md"}};
        for (String[] page : pages) {
            fragment.findPreference(page[0]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(page[0], BuiltInWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[0], page[1], intent.getStringExtra("url"));
        }

        // This entry opens the system's per-app notification settings, passing the package name as
        // an extra.
        fragment.findPreference("keep_service_notification").performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void switchesAreStoredInTheSettingPreferences() {
        SettingsActivity.SettingsFragment fragment = openSettings();
        SharedPreferences setting = RuntimeEnvironment.getApplication().getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE);
        // The stored values start with use_saf off and double_click on. One click on each flips
        // both, and the change is written straight to the setting preferences.
        assertFalse(setting.getBoolean("use_saf", false));
        assertTrue(setting.getBoolean("double_click", false));

        fragment.findPreference("use_saf").performClick();
        fragment.findPreference("double_click").performClick();

        assertTrue(setting.getBoolean("use_saf", false));
        assertFalse(setting.getBoolean("double_click", true));
    }

    @Test
    public void copyEntriesFillTheClipboard() {
        SettingsActivity.SettingsFragment fragment = openSettings();
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Parallel arrays: clicking each key must copy the string resource at the same index and
        // show it in a prefixed toast.
        int[] strings = {R.string.qq, R.string.qq_group, R.string.qq_email};
        String[] keys = {"qq", "qq_group", "qq_email"};
        for (int i = 0; i < keys.length; i++) {
            fragment.findPreference(keys[i]).performClick();
            String text = fragment.getString(strings[i]);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制: " + text, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void updateCheckFindsANewerVersion() throws Exception {
        // Published before the screen opens, so the server reports a version newer than the app's
        // own one shown in the app_version summary.
        publishRelease("4.1_20210101");
        SettingsActivity.SettingsFragment fragment = openSettings();

        fragment.findPreference("check_version").performClick();
        // This toast appears as soon as the click happens, before the server answers.
        assertEquals("正在检查最新版本...", ShadowToast.getTextOfLatestToast());
        // Only an AlertDialog counts, so the wait ends once the update dialog is up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("发现新版本\n\nv4.1_20210101"));
        assertEquals("去更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The check stores its time under this key in the setting preferences. isToday holds only
        // because setClockToNow set the emulated clock to real time.
        long checked = fragment.requireContext().getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE)
                .getLong("SP_KEY_VERSION_CHECK_DATE", 0);
        assertTrue(DateUtils.isToday(checked));
    }

    @Test
    public void updateCheckWithTheSameVersionSaysLatest() throws Exception {
        // Nothing is published here, so the check ends with a toast and no dialog.
        SettingsActivity.SettingsFragment fragment = openSettings();

        fragment.findPreference("check_version").performClick();
        waitFor(() -> "已是最新版".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void keepServiceSwitchStopsAndStartsKeepService() {
        SettingsActivity.SettingsFragment fragment = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        SwitchPreferenceCompat keepService = fragment.findPreference("keep_service");
        // The switch starts on. Turning it off must stop KeepService and store false; turning it
        // on must start the service again.
        assertTrue(keepService.isChecked());

        keepService.performClick();
        assertFalse(keepService.isChecked());
        // getNextStoppedService reads the stop request the application recorded.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(KeepService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(app.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE).getBoolean("keep_service", true));

        keepService.performClick();
        assertTrue(keepService.isChecked());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepService.class.getName(), started.getComponent().getClassName());
    }
}
