package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.ProfileBaseActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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
    public void runTask(BackgroundTask task) {
        task.execute();
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在注销账户...");
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        Request request = new AuthenticatedRequestBuilder().url(ApiUrls.delAccountUrl).delete().build();
        String body;
        try {
            body = new OkHttpClient().newCall(request).execute().body().string();
        } catch (Exception e) {
            throw new CheckInException(0, "服务器错误", e.getMessage());
        }
        ResponseData responseData = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, ResponseData.class);
        if (responseData == null) {
            throw new CheckInException("服务器错误");
        } else if (responseData.getCode() != 0) {
            throw new CheckInException(responseData.getMsg());
        }
        LoginInfo.clear();
        AuthenticatedRequestBuilder.token = null;
        return responseData;
    }

    @Override
    public void onProgress(LoadingDialog dialog, String... values) {
    }

    @Override
    public void onError(int code, String title, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFinish(Object result) {
        activity.showMessage(((ResponseData) result).getMsg());
        FrameWorkWidget.updateAll();
        activity.showLoginInfo();
    }
}
