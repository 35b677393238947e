/*
 * Runs as the TaskCallback of a BackgroundTask: showLoading shows the dialog, doInBackground sends
 * the DELETE request and wipes the local login, and onFinish shows the server's message, redraws
 * every widget and reloads the profile. onError shows the failure message instead.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ProfileBaseActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Deletes the account on the server, then the stored login, and loads the profile again, which
 * closes it for want of a login.
 */
public class ProfileLoadTask implements TaskCallback {
    public final ProfileBaseActivity activity;

    public ProfileLoadTask(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在注销账户...");
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        ResponseData responseData = AuthenticatedRequestBuilder.fetch(
                new AuthenticatedRequestBuilder().url(ApiUrls.delAccountUrl).delete().build(), ResponseData.class);
        // The local login is cleared whatever the reply says, once fetch returns; the static token
        // is nulled as well, so AuthenticatedRequestBuilder keeps no value from the deleted
        // account.
        LoginInfo.clear();
        AuthenticatedRequestBuilder.token = null;
        return responseData;
    }

    @Override
    public void onError(int code, String title, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFinish(Object result) {
        activity.showMessage(((ResponseData) result).getMsg());
        // Every widget is redrawn after the login is gone and before the profile reloads.
        FrameWorkWidget.updateAll();
        activity.showLoginInfo();
    }
}
