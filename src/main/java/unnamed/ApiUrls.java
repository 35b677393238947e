/*
 * Holds every server endpoint as a constant string built on one base address, which callers such
 * as NickUpdateTask hand to request builders. The base is read once, when the class first loads,
 * so setting the "dialogwidget.server" property after that has no effect on any URL here. Each
 * endpoint is fixed at load time by plain concatenation onto that base.
 */
package unnamed;

public class ApiUrls {
    /**
     * The server address is a setting: the system property "dialogwidget.server" (e.g.
     * "http://127.0.0.1:18081/dialogwidget") when it is set, else the given address.
     */
    public static final String baseUrl = System.getProperty("dialogwidget.server",
            String.format("http://%s:%s/dialogwidget", "203.0.113.10", "8081"));

    /**
     * 用户登录url
     */
    public static final String loginUrl = baseUrl + "/user/login";

    /**
     * 微信登录url前缀
     */
    public static final String wxLoginUrl = baseUrl + "/user/login/wx/";

    /**
     * 绑定手机号url
     */
    public static final String bindPhoneUrl = baseUrl + "/user/bind/phone/";

    /**
     * 绑定微信url前缀
     */
    public static final String bindWxUrl = baseUrl + "/user/bind/wx/";

    /**
     * 注销账号url
     */
    public static final String delAccountUrl = baseUrl + "/user/del/account";

    public static final String newInfoUrl = baseUrl + "/user/new/info";


    public static final String chatSetUrl = baseUrl + "/chat/set";


    /**
     * Endpoints ending in a slash are prefixes: whatever is appended lands as its own path
     * segment, while those without one are used as they stand.
     */
    public static final String nickListUrl = baseUrl + "/user/nick/list/";


    public static final String alipayOrderUrl = baseUrl + "/pay/alipay/order/";


    public static final String wxPayOrderUrl = baseUrl + "/wx/pay/order/";


    /**
     * NickUpdateTask sends an authenticated PUT with a form body to this address.
     */
    public static final String nickUrl = baseUrl + "/user/nick";


    public static final String weatherCityUrl = baseUrl + "/weather/city/";


    /**
     * A format template, not a ready URL: its %s must be filled in before use, and the type query
     * is always "today".
     */
    public static final String constellationUrl = baseUrl + "/juhe/constellation?consName=%s&type=today";


    public static final String checkInAddUrl = baseUrl + "/check_in/add/";

    public static final String checkInClickUrl = baseUrl + "/check_in/click/";


    public static final String checkInEditTitleUrl = baseUrl + "/check_in/edit/title/";


    public static final String checkInFinishUrl = baseUrl + "/check_in/finish/";

    public static final String checkInDeleteUrl = baseUrl + "/check_in/del/";

    public static final String checkInDownloadUrl = baseUrl + "/check_in/download";

    /**
     * 最新版本信息url
     */
    public static final String versionUrl = baseUrl + "/app/version";
}
