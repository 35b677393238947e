/*
 * Runs as a CallbackAsyncTask callback in two steps: call fetches the server's order for the plan
 * and hands its signed text to PayTask.payV2, then onFinish reads the returned map's resultStatus
 * and either reports success and refreshes the stored login or shows Alipay's memo. onError shows
 * an exception's message, and onStart does nothing.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;
import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;

import java.util.Map;

/**
 * Buys the chosen plan with Alipay: the server makes the order, Alipay takes the payment. The
 * membership itself changes only when the server says so, so a payment ends in a refresh of the
 * stored login.
 */
public class PayOrderCallback implements CallbackAsyncTask.Callback<String, Map<String, String>> {
    /** Alipay's resultStatus of a paid order. */
    public static final String PAID = "9000";

    public final ProfileActivity activity;

    public PayOrderCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    /** The server's answer: data is the signed order text for Alipay. */
    public static class OrderResp {
        public int code;
        public String msg;
        public String data;
    }

    /**
     * @param objects the plan's tag
     */
    @Override
    public Map<String, String> call(String... objects) {
        // The tag in objects[0] is appended unchanged to the order URL; a call with no arguments
        // throws ArrayIndexOutOfBoundsException here.
        OrderResp order = AuthenticatedRequestBuilder.fetch(
                new AuthenticatedRequestBuilder().url(ApiUrls.alipayOrderUrl + objects[0]).get().build(), OrderResp.class);
        // The second argument true asks PayTask to show its own loading view while paying.
        return new PayTask(activity).payV2(order.data, true);
    }

    @Override
    public void onFinish(Map<String, String> result) {
        // Only 9000 counts as paid; any other status, or a missing one (get returns null and
        // equals is false), shows the memo instead.
        if (PAID.equals(result.get("resultStatus"))) {
            activity.showMessage("支付成功");
            refreshAccount(activity);
        } else {
            activity.showMessage("支付未完成：" + result.get("memo"));
        }
    }

    @Override
    public void onError(Exception e) {
        activity.showMessage(e.getMessage());
    }

    @Override
    public void onStart() {
    }

    /** Asks the server for the account again, once the profile's service is bound. */
    public static void refreshAccount(ProfileActivity activity) {
        // While the profile's account service is not bound yet, nothing is refreshed and no
        // message is shown.
        if (activity.accountService != null) {
            BackgroundTask task = new BackgroundTask<>();
            AccountUpdateTask updateTask = new AccountUpdateTask(activity.accountService, activity);
            // The update task is attached as the task's callback before runTask starts it.
            task.taskCallback = updateTask;
            updateTask.runTask(task);
        }
    }
}
