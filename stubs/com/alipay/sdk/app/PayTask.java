// Stand-in for Alipay's payment API (com.alipay.sdk.app.PayTask), which no package registry
// serves. No Alipay app or server is reached from here: every order is answered unpaid, as Alipay
// answers an order the user left without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking, so it runs off the main thread. The result has "resultStatus" ("9000" means paid),
     * "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once and ignores both arguments, where Alipay's payV2 blocks until the
        // payment ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
