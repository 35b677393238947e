package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ApiUrls {
    /**
     * The server address is a setting: the system property "dialogwidget.server" (e.g.
     * "http://127.0.0.1:8081/dialogwidget") when it is set, else the given address. setBaseUrl
     * changes it later.
     */
    public static String baseUrl = System.getProperty("dialogwidget.server",
            String.format("http://%s:%s/dialogwidget", "203.0.113.10", "8081"));

    /**
     * 用户登录url
     */
    public static String loginUrl = baseUrl + "/user/login";

    /**
     * 微信登录url前缀
     */
    public static String wxLoginUrl = baseUrl + "/user/login/wx/";

    /**
     * 绑定手机号url
     */
    public static String bindPhoneUrl = baseUrl + "/user/bind/phone/";

    /**
     * 绑定微信url前缀
     */
    public static String bindWxUrl = baseUrl + "/user/bind/wx/";

    /**
     * 注销账号url
     */
    public static String delAccountUrl = baseUrl + "/user/del/account";

    public static String newInfoUrl = baseUrl + "/user/new/info";


    public static String chatSetUrl = baseUrl + "/chat/set";


    public static String nickListUrl = baseUrl + "/user/nick/list/";


    public static String alipayOrderUrl = baseUrl + "/pay/alipay/order/";


    public static String wxPayOrderUrl = baseUrl + "/wx/pay/order/";


    public static String nickUrl = baseUrl + "/user/nick";


    public static String weatherCityUrl = baseUrl + "/weather/city/";


    public static String constellationUrl = baseUrl + "/juhe/constellation?consName=%s&type=today";


    public static String checkInAddUrl = baseUrl + "/check_in/add/";

    public static String checkInClickUrl = baseUrl + "/check_in/click/";


    public static String checkInEditTitleUrl = baseUrl + "/check_in/edit/title/";


    public static String checkInFinishUrl = baseUrl + "/check_in/finish/";

    public static String checkInDeleteUrl = baseUrl + "/check_in/del/";

    public static String checkInDownloadUrl = baseUrl + "/check_in/download";

    /**
     * Points every URL at another server, e.g. a local stand-in; each URL keeps its path.
     */
    public static synchronized void setBaseUrl(String newBaseUrl) {
        String oldBaseUrl = baseUrl;
        try {
            for (Field field : ApiUrls.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    String url = (String) field.get(null);
                    field.set(null, newBaseUrl + url.substring(oldBaseUrl.length()));
                }
            }
        } catch (IllegalAccessException e) {
            // The fields are public and not final.
            throw new IllegalStateException(e);
        }
    }
}
