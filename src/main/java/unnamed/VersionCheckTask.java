/*
 * A CallbackAsyncTask callback that runs the update check. onStart calls the listener's
 * onUpdateSkipped before the request. call makes a blocking HTTP GET and parses the body into
 * VersionData. onFinish records the check time and passes the result and updater to the listener.
 * Failures in call leave as IllegalStateException, and onError shows them only for a check the
 * user asked for.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.VersionData;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the newest release from the app's server and hands it to the checker's listener. Each
 * answered check is recorded as SP_KEY_VERSION_CHECK_DATE, which the once-a-day limit reads.
 */
public class VersionCheckTask implements CallbackAsyncTask.Callback<Void, VersionData> {

    /**
     * Its listener gets the start and result callbacks, and its forceCheck decides whether a
     * failure is shown.
     */
    public final UpdateChecker checker;
    /**
     * The checker handed to the listener's onUpdateFound.
     */
    public final UpdateChecker updater;

    public VersionCheckTask(UpdateChecker checker, UpdateChecker updater) {
        this.checker = checker;
        this.updater = updater;
    }

    @Override
    public void onStart() {
        if (checker.listener != null) {
            checker.listener.onUpdateSkipped();
        }
    }

    @Override
    public VersionData call(Void... objects) {
        Request request = new Request.Builder().url(ApiUrls.versionUrl).get().build();
        String body;
        // try-with-resources closes the Response and its body on every path, including the throw
        // for an unsuccessful status.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // isSuccessful is true only for 2xx codes; a 404, for example, becomes an
            // IllegalStateException whose message includes 404.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("服务器错误 " + response.code());
            }
            // string() reads the whole body, so it must run inside the try, while the response is
            // still open.
            body = response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, VersionData.class);
    }

    @Override
    public void onFinish(VersionData versionData) {
        // The timestamp is saved before the listener runs, whatever release versionData describes,
        // so any answered check counts toward the daily limit.
        App.context.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE).edit()
                .putLong("SP_KEY_VERSION_CHECK_DATE", System.currentTimeMillis())
                .apply();
        if (checker.listener != null) {
            checker.listener.onUpdateFound(updater, versionData);
        }
    }

    /**
     * Only a check the user asked for tells of the failure.
     */
    @Override
    public void onError(Exception e) {
        if (checker.forceCheck) {
            Toast.makeText(App.context, "检查更新失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
