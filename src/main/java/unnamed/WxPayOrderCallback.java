/*
 * A CallbackAsyncTask callback for buying a plan. call fetches an order with an authenticated GET
 * on the order endpoint followed by the plan tag, and returns the PayReq inside it. onFinish sends
 * that request through a WeChat API object created for the activity. onError shows the exception's
 * message on the same screen.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Buys the chosen plan with WeChat Pay: the server makes the order, WeChat takes the payment. The
 * membership changes only when the server says so, after the user refreshes the profile.
 */
public class WxPayOrderCallback implements CallbackAsyncTask.Callback<String, PayReq> {
    public final ProfileActivity activity;

    public WxPayOrderCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    /** The server's answer: data holds the fields of WeChat's pay request. */
    public static class OrderResp {
        public int code;
        public String msg;
        public PayReq data;
    }

    /**
     * @param objects the plan's tag
     */
    @Override
    public PayReq call(String... objects) {
        // The tag is appended directly to the endpoint path, so objects must hold at least one
        // element.
        OrderResp order = AuthenticatedRequestBuilder.fetch(
                new AuthenticatedRequestBuilder().url(ApiUrls.wxPayOrderUrl + objects[0]).get().build(), OrderResp.class);
        // A reply without data becomes a CheckInException, so onFinish never receives a null
        // request.
        if (order.data == null) {
            throw new CheckInException("服务器错误");
        }
        return order.data;
    }

    @Override
    public void onFinish(PayReq req) {
        IWXAPI api = WXEntryActivity.createApi(activity);
        // The install check comes first; if sendReq returns false, WeChat did not take the request
        // and the user is told.
        if (!api.isWXAppInstalled()) {
            activity.showMessage("未安装微信");
        } else if (!api.sendReq(req)) {
            activity.showMessage("无法打开微信支付");
        }
    }

    @Override
    public void onError(Exception e) {
        activity.showMessage(e.getMessage());
    }

    @Override
    public void onStart() {
    }
}
