/*
 * Builds OkHttp requests that carry a fixed set of headers, and runs such requests, turning the
 * JSON reply into a typed object. The constructor first reads the stored login token into the
 * shared static token and only then adds the headers. Any builder made after a login therefore
 * picks up that token. fetch then executes a built request synchronously and checks the reply's
 * status code.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;
import com.example.raccoon.dialogwidget.app.protect.SignValid;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.litepal.LitePal;

/**
 * Request.Builder，构造时添加请求头
 */
public class AuthenticatedRequestBuilder extends Request.Builder {

    /**
     * Shared by all builders; it keeps its last value when no LoginInfo row exists, so it may be
     * null or left over from an earlier login.
     */
    public static String token;

    public AuthenticatedRequestBuilder() {
        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        if (loginInfo != null) {
            token = loginInfo.getToken();
        }
        addHeader(StringTable.decodeString(0), String.format(
                StringTable.decodeString(1), token));
        addHeader(StringTable.decodeString(2), SignValid.getServerAuth());
        addHeader(StringTable.decodeString(3), StringTable.decodeString(4));
        addHeader(StringTable.decodeString(5), StringTable.decodeString(6));
    }

    /**
     * Sends the request and reads the server's JSON answer as the given type. A failed request, an
     * answer that does not parse or a code other than 0 (its msg) is thrown as a CheckInException.
     */
    public static <T> T fetch(Request request, Class<T> type) {
        String body;
        try {
            // execute() runs the call synchronously on the calling thread; any failure while
            // sending or reading the body becomes a CheckInException carrying that exception's
            // message.
            body = new OkHttpClient().newCall(request).execute().body().string();
        } catch (Exception e) {
            throw new CheckInException(0, "服务器错误", e.getMessage());
        }
        T answer = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, type);
        // The body is parsed a second time as ResponseData to read its code and msg; this parse
        // runs only when the first gave an object, so a null answer also ends in the server-error
        // exception.
        ResponseData status = answer == null ? null : PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, ResponseData.class);
        if (status == null) {
            throw new CheckInException("服务器错误");
        } else if (status.getCode() != 0) {
            throw new CheckInException(status.getMsg());
        }
        return answer;
    }
}
