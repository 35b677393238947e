/*
 * Handles the phone dialog opened from the profile, and also acts as the background-task callback
 * that does the binding. onSubmit stores the phone and code in fields, and doInBackground reads
 * them off the UI thread. The server's reply is cached as login info, after which the profile is
 * refreshed and the dialog closed. Asking for a code goes to SMSSDK, and on dismissal the
 * profile's SMS event handler is unregistered.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The phone dialog of the profile: binds the phone, checked by its SMS code, to the signed-in
 * account. The server answers with the account, which is stored under the same session.
 */
public class BindPhoneListener implements BindPhoneDialog.Callback, TaskCallback {
    public final ProfileActivity activity;
    /**
     * phone and code are set by onSubmit just before the task starts, and read by doInBackground.
     */
    public String phone;
    public String code;

    public BindPhoneListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWxLogin(BindPhoneDialog dialog) {
        WXEntryActivity.login(activity, new WxLoginListener(activity));
    }

    @Override
    public void onSubmit(BindPhoneDialog dialog, String phone, String code, String pwd) {
        this.phone = phone;
        this.code = code;
        // This listener becomes the task's callback, so showLoading, doInBackground, onError and
        // onFinish all come back to this class.
        BackgroundTask task = ImageLoader.createTask(activity);
        task.taskCallback = this;
        runTask(task);
    }

    @Override
    public void onGetCode(BindPhoneDialog dialog, String region, String phone) {
        // Nothing here calls showCodeSent; the result arrives through the SMS event handler that
        // the profile registered.
        SMSSDK.getVerificationCode(region, phone);
    }

    @Override
    public void onError(String error) {
        activity.showMessage(error);
    }

    /**
     * Left empty, so the phone field and the agreement text keep what the layout gives them.
     */
    @Override
    public void onBindViews(EditText editText, TextView textView) {
    }

    /**
     * The SMS handler that the profile registered when it opened the dialog is let go here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        SMSSDK.unregisterEventHandler(activity.smsEventHandler);
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在绑定手机号...");
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        // The phone is appended to the bind URL, and the code is sent as a form field named
        // "code".
        Request request = new AuthenticatedRequestBuilder()
                .url(ApiUrls.bindPhoneUrl + phone)
                .post(new FormBody.Builder().add("code", code).build())
                .build();
        LoginResp loginResp = AuthenticatedRequestBuilder.fetch(request, LoginResp.class);
        // This runs on the background thread before the result is returned, so the cache is
        // written before onFinish refreshes the profile.
        LoginInfo.cache(AuthenticatedRequestBuilder.token, loginResp);
        return loginResp;
    }

    @Override
    public void onError(int code, String title, String message) {
        // The server's message is shown inside the dialog, which stays open so the user can
        // correct and submit again.
        activity.bindPhoneDialog.dialog.showError(message);
    }

    @Override
    public void onFinish(Object result) {
        activity.showMessage(((LoginResp) result).getMsg());
        // Dismissing triggers onDismiss above, which unregisters the SMS handler before the
        // profile is redrawn.
        activity.bindPhoneDialog.dialog.dismiss();
        activity.showLoginInfo();
    }
}
