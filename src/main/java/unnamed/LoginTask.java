/*
 * Runs a login request as a TaskCallback. showLoading shows a progress dialog, doInBackground
 * posts the user name, phone and password and caches the session, and onFinish or onError report
 * back to the login activity. doInBackground returns a LoginResp, which onFinish casts back, and
 * any failure there surfaces as a CheckInException carrying a message.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.LoginActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginTask implements TaskCallback {
    public final LoginActivity activity;
    public final String userName;
    public final String phone;
    public final String password;

    public LoginTask(LoginActivity activity, String userName, String phone, String password) {
        this.activity = activity;
        this.userName = userName;
        this.phone = phone;
        this.password = password;
    }

    public void runTask(BackgroundTask bgTask) {
        bgTask.execute(new Void[0]);
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        String msg = StringTable.decodeString(103);
        dialog.messageView.setText(msg);
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask backgroundTask, Object[] params) {
        Response response;
        String res;
        LoginResp loginResp;
        OkHttpClient httpClient = new OkHttpClient();
        MediaType type = MediaType.parse(StringTable.decodeString(104));
        String format = StringTable.decodeString(105);
        // The three fields fill the format's placeholders in order: userName, then phone, then
        // password.
        RequestBody body = RequestBody.create(type, String.format(format, userName, phone, password));
        String url = ApiUrls.loginUrl;
        AuthenticatedRequestBuilder builder = new AuthenticatedRequestBuilder();
        builder.url(url);
        builder.post(body);
        Call call = httpClient.newCall(builder.build());
        try {
            // execute is synchronous and blocks the calling thread; network or read failures are
            // rethrown as a CheckInException with their message.
            response = call.execute();
            res = response.body().string();
        } catch (Exception e) {
            throw new CheckInException(e.getMessage());
        }
        loginResp = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(res, LoginResp.class);
        // A body that parses to null and a non-zero code are both failures; only code 0 goes on to
        // cache the session.
        if (loginResp == null) {
            throw new CheckInException(StringTable.decodeString(106));
        } else if (loginResp.getCode() != 0) {
            throw new CheckInException(loginResp.getMsg());
        } else {
            // Takes the first value of a response header, keeps the text before a delimiter,
            // substitutes a substring, and stores the result with the response. The header must be
            // present and contain the delimiter, or get(0) or substring throws.
            String str = (String) response.headers(StringTable.decodeString(107)).get(0);
            str = str.substring(0, str.indexOf(StringTable.decodeString(108)));
            str = str.replace(StringTable.decodeString(109), StringTable.decodeString(110));
            LoginInfo.cache(str, loginResp);
            LoginActivity.cacheImage(activity, loginResp.getData().getWxHeadImgUrl());
            return loginResp;
        }
    }

    @Override
    public void onError(int exceptionType, String message, String devInfo) {
        activity.showMessage(devInfo);
    }

    @Override
    public void onFinish(Object result) {
        LoginResp resp = (LoginResp) result;
        activity.showMessage(resp.getMsg());
        // After a successful login, every widget is refreshed, the activity receives result code
        // 129 and the login dialog closes.
        FrameWorkWidget.updateAll();
        activity.setResult(129);
        activity.loginHelper.dialog.dismiss();
    }

    @Override
    public void onProgress(LoadingDialog dialog, String... values) {
    }
}
