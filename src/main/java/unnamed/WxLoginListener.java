/*
 * Receives WeChat's authorization results for the profile screen. On success the returned code
 * goes, with the activity, to ProfileBindWxActivity.fetchWxUserInfo. Cancel and denial both show
 * the message they come with.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.app.activity.ProfileBindWxActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's answer to the profile's bind request: an allowed authorization binds WeChat with its
 * code; otherwise the reason is shown.
 */
public class WxLoginListener implements WXEntryActivity.AuthCallback {
    public final ProfileActivity activity;

    public WxLoginListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(SendAuth.Resp auth) {
        ProfileBindWxActivity.fetchWxUserInfo(activity, auth.code);
    }

    @Override
    public void onAuthCancel(String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onAuthDenied(String msg) {
        activity.showMessage(msg);
    }
}
