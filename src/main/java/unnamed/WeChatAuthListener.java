/*
 * Receives the WeChat authorization result for the login screen: success passes the returned code
 * to the login activity, while a cancel shows the message it was given.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.LoginActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录回调
 */
public class WeChatAuthListener implements WXEntryActivity.AuthCallback {

    public final LoginActivity activity;

    public WeChatAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(SendAuth.Resp auth) {
        // The WeChat authorization code is handed on to the sign-in with that code.
        LoginActivity.requestSmsCode(activity, auth.code);
    }

    @Override
    public void onAuthCancel(String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onAuthDenied(String msg) {
        // A denial shows a fixed string from the table instead of the message passed in.
        activity.showMessage(StringTable.decodeString(111));
    }
}
