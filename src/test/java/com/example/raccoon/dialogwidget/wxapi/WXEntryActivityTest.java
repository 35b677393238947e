/*
 * Uses the WeChat OpenSDK as shipped, on a Robolectric device with no WeChat installed. login
 * reports through the AuthCallback passed to it. onResp routes a response to the static
 * authCallback by its errCode and then clears it, so a second response with no waiting login
 * reaches nobody. Recorder turns each callback into one string, so order and count are compared in
 * a single assertion.
 */
package com.example.raccoon.dialogwidget.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat sign-in through the real OpenSDK: without WeChat the login is reported cancelled, and
 * WeChat's answer reaches the waiting login by its error code.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Records each callback as its kind plus payload; the list's toString then reads, for example,
     * [success auth-code].
     */
    static class Recorder implements WXEntryActivity.AuthCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAuthSuccess(SendAuth.Resp auth) {
            calls.add("success " + auth.code);
        }

        @Override
        public void onAuthCancel(String msg) {
            calls.add("cancel " + msg);
        }

        @Override
        public void onAuthDenied(String msg) {
            calls.add("denied " + msg);
        }
    }

    @Test
    public void loginWithoutWeChatIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();

        // WeChat is not installed, so login is expected to report a cancel at once and leave no
        // callback waiting.
        WXEntryActivity.login(activity, recorder);

        assertEquals("[cancel 未安装微信]", recorder.calls.toString());
        assertNull(WXEntryActivity.authCallback);
    }

    @Test
    public void answerGoesToTheWaitingLoginOnce() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        Recorder recorder = new Recorder();
        SendAuth.Resp allowed = new SendAuth.Resp();
        allowed.errCode = BaseResp.ErrCode.ERR_OK;
        allowed.code = "auth-code";
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        refused.errStr = "denied by user";

        // Sets up a waiting login by hand, as login would register it.
        WXEntryActivity.authCallback = recorder;
        entry.onResp(allowed);
        // This second delivery finds authCallback already cleared and adds nothing, so the
        // expected list holds one success only.
        entry.onResp(allowed);
        // Registered again so the denied answer has a login to reach. ERR_AUTH_DENIED goes to
        // onAuthDenied with errStr.
        WXEntryActivity.authCallback = recorder;
        entry.onResp(refused);

        assertEquals("[success auth-code, denied denied by user]", recorder.calls.toString());
    }
}
