package unnamed;

import com.example.raccoon.dialogwidget.app.protect.SignValid;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import okhttp3.Request;

import org.litepal.LitePal;

/**
 * Request.Builder，构造时添加请求头
 */
public class AuthenticatedRequestBuilder extends Request.Builder {

    /**
     * Static, so a token found once is kept for later builders even if a later lookup finds no
     * LoginInfo.
     */
    public static String token;

    public AuthenticatedRequestBuilder() {
        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        if (loginInfo != null) {
            token = loginInfo.getToken();
        }
        // token may still be null here if no login was ever stored.
        addHeader(StringTable.decodeString(0), String.format(
                StringTable.decodeString(1), token));
        addHeader(StringTable.decodeString(2), SignValid.getServerAuth());
        addHeader(StringTable.decodeString(3), StringTable.decodeString(4));
        addHeader(StringTable.decodeString(5), StringTable.decodeString(6));
    }
}
