/*
 * Changes the user's nickname on the server, then locally. doInBackground sends the nick as a form
 * body in an authenticated PUT to the nick endpoint and parses the JSON reply into ResponseData.
 * Only when the reply code is 0 does it set and save the nick on the activity's user. onFinish
 * then rewrites the settings row from that saved value and shows the server's message. Every
 * failure is thrown as CheckInException, and onError shows its message and detail.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class NickUpdateTask implements TaskCallback {
    public final UserSettingsActivity activity;

    public final String nick;

    public NickUpdateTask(UserSettingsActivity setting, String nick) {
        this.activity = setting;
        this.nick = nick;
    }

    @Override
    public void showLoading(LoadingDialog loading) {
        loading.messageView.setText("正在修改昵称");
        loading.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params) {
        OkHttpClient httpClient = new OkHttpClient();
        // 昵称按表单规则编码，避免 & = + 等字符破坏参数
        RequestBody formBody = new FormBody.Builder()
                .add("nick", String.valueOf(nick))
                .build();
        Request request = new AuthenticatedRequestBuilder()
                .url(ApiUrls.nickUrl)
                .put(formBody)
                .build();
        Call call = httpClient.newCall(request);
        String response;
        try {
            // execute blocks until the reply arrives; any exception here becomes a
            // CheckInException with code 0, a fixed message, and the original message as detail.
            response = call.execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
            throw new CheckInException(0, "服务器错误", e.getMessage());
        }
        ResponseData responseData = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(response, ResponseData.class);
        // A null parse result and a non-zero code both abort before the local save, so a refused
        // change never alters the stored nick.
        if (responseData == null) {
            throw new CheckInException("服务器错误");
        } else if (responseData.getCode() != 0) {
            throw new CheckInException(responseData.getMsg());
        }

        // 保存
        activity.user.setUserNick(nick);
        // Saved only after the server accepted the change, keeping the local copy in step with the
        // server.
        activity.user.save();

        return responseData;
    }

    @Override
    public void onError(int code, String msg, String detail) {
        FrameWorkWidget.showToast(msg + "\n" + detail);
    }

    @Override
    public void onProgress(LoadingDialog loading, String... progress) {
    }

    @Override
    public void onFinish(Object r) {
        ResponseData responseData = (ResponseData) r;
        // Reads the nick back from the user object, so the row shows the saved value, e.g. nick
        // "Tom" gives 设置昵称（当前：Tom）.
        activity.setNickItemText("设置昵称（当前：" + activity.user.getUserNick() + "）");
        // Shows the message from the server's success reply.
        FrameWorkWidget.showToast(responseData.getMsg());
    }

    public void runTask(BackgroundTask task) {
        task.execute();
    }
}
