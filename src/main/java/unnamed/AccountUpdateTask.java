/*
 * A TaskCallback that BackgroundTask drives. doInBackground fetches the login through the service
 * on the worker thread, and then onFinish or onError reports the outcome on the ProfileActivity.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;

/**
 * Refreshes the stored login from the server through the bound service, then shows it again. A
 * login the server no longer knows (code 9) is gone afterwards, so the profile closes.
 */
public class AccountUpdateTask implements TaskCallback {
    public final AccountUpdateService service;
    public final ProfileActivity activity;

    public AccountUpdateTask(AccountUpdateService service, ProfileActivity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        LoginResp resp = AccountUpdateService.requestLoginVia(service);
        if (resp == null) {
            // A null reply becomes a CheckInException, so BackgroundTask sends its message to
            // onError instead of passing null to onFinish, where getCode would throw.
            throw new CheckInException("服务器错误");
        }
        return resp;
    }

    @Override
    public void onError(int code, String title, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFinish(Object result) {
        LoginResp resp = (LoginResp) result;
        if (resp.getCode() != 0) {
            // A non-zero code shows the server's message first. The login info is redrawn either
            // way.
            activity.showMessage(resp.getMsg());
        }
        activity.showLoginInfo();
    }
}
