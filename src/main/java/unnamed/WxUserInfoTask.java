/*
 * The callback's hooks share the activity and the code given at construction: showLoading shows
 * the dialog, doInBackground binds and caches, and onFinish casts the LoginResp that
 * doInBackground returns to read its message.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ProfileBindWxActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Binds WeChat to the signed-in account with the one-time code of a WeChat authorization. The
 * server answers with the account, now holding the WeChat nick and avatar; it is stored under the
 * same session and the avatar is cached before the profile shows it.
 */
public class WxUserInfoTask implements TaskCallback {
    public final ProfileBindWxActivity activity;
    public final String code;

    public WxUserInfoTask(ProfileBindWxActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在绑定微信...");
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        // The code is appended straight to bindWxUrl, and the POST carries an empty body with no
        // media type, so all the server needs travels in the URL.
        Request request = new AuthenticatedRequestBuilder()
                .url(ApiUrls.bindWxUrl + code)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        LoginResp loginResp = AuthenticatedRequestBuilder.fetch(request, LoginResp.class);
        // Stored under the builder's current token, so the refreshed account replaces the login of
        // the same session.
        LoginInfo.cache(AuthenticatedRequestBuilder.token, loginResp);
        // Runs before returning, so the avatar is already cached when onFinish calls
        // showLoginInfo.
        ProfileBindWxActivity.cacheAvatar(activity, loginResp.getData().getWxHeadImgUrl());
        return loginResp;
    }

    @Override
    public void onError(int code, String title, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFinish(Object result) {
        activity.showMessage(((LoginResp) result).getMsg());
        activity.showLoginInfo();
    }
}
