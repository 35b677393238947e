/*
 * Settles only failure and parsing. What counts as success, and any message types besides FAILED,
 * are left to the subclass's two abstract methods.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An okhttp callback for the server's plain replies. The reply is read and parsed on okhttp's
 * thread and handed to the subclass with a MessageSender, whose messages the subclass gets back
 * in handleMessage on the main thread. A failed call or an unreadable reply sends message
 * FAILED with the reason.
 */
public abstract class BaseRequestCallback implements Callback {
    public static final int FAILED = -1;

    public final MessageSender sender = new MessageSender(this);

    public abstract void onResponse(Call call, MessageSender sender, Response response, String msg,
            ResponseData returnObject);

    public abstract void handleMessage(Message msg, int msgType, Object msgValue);

    @Override
    public void onFailure(Call call, IOException e) {
        sender.sendMessage(FAILED, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so the body is read only here and passed on
        // as msg.
        String body = response.body().string();
        ResponseData data = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, ResponseData.class);
        if (data == null) {
            // Only a null parse result is treated as failure. The HTTP status is not checked, so
            // any parsable body reaches the subclass.
            sender.sendMessage(FAILED, "服务器错误");
        } else {
            onResponse(call, sender, response, body, data);
        }
    }
}
