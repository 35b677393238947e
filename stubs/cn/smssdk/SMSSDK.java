// Stand-in for MobSDK's SMS sign-in (cn.smssdk), which no package registry serves. No SMS service
// is reached from here, so no code is ever sent: each request is answered as the real service
// answers one whose code could not be sent, with a failure on a worker thread.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    /**
     * Private in this stub, while SMSSDK itself makes RESULT_ERROR public, so code built against
     * this stub cannot name it.
     */
    private static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Asks for a code for the phone in the given country code ("86"). Every registered handler hears
     * the outcome.
     */
    public static void getVerificationCode(String country, String phone) {
        final Throwable error = new Throwable("验证码发送失败：短信服务不可用（+" + country + " " + phone + "）");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
                }
            }
        }, "SMSSDK").start();
    }
}
