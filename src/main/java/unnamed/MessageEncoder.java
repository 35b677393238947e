/*
 * Turns a SocketMsg into JSON text using the shared gson field rather than a new Gson per call.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.SocketMsg;

/**
 * Writes a chat socket message as the JSON text the server reads.
 */
public class MessageEncoder {
    public String encode(SocketMsg msg) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.gson.toJson(msg);
    }
}
