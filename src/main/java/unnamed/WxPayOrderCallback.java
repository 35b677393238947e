package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        Request request = new AuthenticatedRequestBuilder().url(ApiUrls.wxPayOrderUrl + objects[0]).get().build();
        String body;
        try {
            body = new OkHttpClient().newCall(request).execute().body().string();
        } catch (Exception e) {
            throw new CheckInException(0, "服务器错误", e.getMessage());
        }
        OrderResp order = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, OrderResp.class);
        if (order == null || (order.code == 0 && order.data == null)) {
            throw new CheckInException("服务器错误");
        } else if (order.code != 0) {
            throw new CheckInException(order.msg);
        }
        return order.data;
    }

    @Override
    public void onFinish(PayReq req) {
        IWXAPI api = WXEntryActivity.createApi(activity);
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
