package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in. login sends WeChat an authorization request; WeChat answers by starting this
 * activity, which hands the answer to the callback of that login and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface AuthCallback {
        /** The user allowed it; auth.code is the one-time code the server exchanges. */
        void onAuthSuccess(SendAuth.Resp auth);

        void onAuthCancel(String msg);

        void onAuthDenied(String msg);
    }

    /** The login waiting for WeChat's answer, if any. */
    public static AuthCallback authCallback;

    public IWXAPI api;

    public static IWXAPI createApi(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * Without WeChat installed, or when it does not take the request, the callback hears a cancel
     * with the reason.
     */
    public static void login(Activity activity, AuthCallback callback) {
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            callback.onAuthCancel("未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        authCallback = callback;
        if (!api.sendReq(req)) {
            authCallback = null;
            callback.onAuthCancel("无法打开微信");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = createApi(this);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AuthCallback callback = authCallback;
        authCallback = null;
        if (callback != null && resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callback.onAuthSuccess((SendAuth.Resp) resp);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callback.onAuthCancel("已取消微信授权");
                    break;
                default:
                    callback.onAuthDenied(resp.errStr);
                    break;
            }
        }
        finish();
    }
}
