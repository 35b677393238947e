/*
 * Runs as a BackgroundTask callback. showLoading shows the dialog, doInBackground posts the code
 * and caches the login, and onFinish or onError reports the outcome on the login screen. The token
 * is taken from the response cookie, and the profile picture is cached before the result returns.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.LoginActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sign-in with the one-time code of a WeChat authorization: the server exchanges it and answers
 * as to a phone sign-in, so the login is stored the same way.
 */
public class SmsCodeTask implements TaskCallback {
    public final LoginActivity activity;
    public final String code;

    public SmsCodeTask(LoginActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在微信登录...");
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        // The code is appended straight to the URL. The POST carries an empty body with no media
        // type.
        Request request = new AuthenticatedRequestBuilder()
                .url(ApiUrls.wxLoginUrl + code)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        Response response;
        String body;
        try {
            response = new OkHttpClient().newCall(request).execute();
            body = response.body().string();
        } catch (Exception e) {
            // A failure to connect or to read the body becomes a CheckInException with code 0,
            // which reaches onError.
            throw new CheckInException(0, "服务器错误", e.getMessage());
        }
        LoginResp loginResp = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, LoginResp.class);
        // A body that gives null and a non-zero code both throw, so nothing is cached unless the
        // answer succeeded.
        if (loginResp == null) {
            throw new CheckInException("服务器错误");
        } else if (loginResp.getCode() != 0) {
            throw new CheckInException(loginResp.getMsg());
        }
        // The session token comes as the cookie "token=…;".
        String cookie = response.header("Set-Cookie", "");
        // For example, "token=abc; Path=/" is cut at the ';' to "token=abc", and the prefix is
        // then removed, giving "abc". A cookie with no ';' is used whole.
        int end = cookie.indexOf(';');
        String token = (end < 0 ? cookie : cookie.substring(0, end)).replace("token=", "");
        LoginInfo.cache(token, loginResp);
        LoginActivity.cacheImage(activity, loginResp.getData().getWxHeadImgUrl());
        return loginResp;
    }

    @Override
    public void onError(int code, String title, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFinish(Object result) {
        activity.showMessage(((LoginResp) result).getMsg());
        // After a successful sign-in, every widget is updated and the result code is set before
        // the login dialog closes.
        FrameWorkWidget.updateAll();
        activity.setResult(129);
        activity.loginHelper.dialog.dismiss();
    }
}
