// Stand-in for MobSDK's SMS sign-in (cn.smssdk), which no package registry serves: the receiver of
// SMSSDK's results, with the method the app overrides.
package cn.smssdk;

public class EventHandler {

    /**
     * Called on a worker thread once a request has an answer.
     *
     * @param event  which request answered, e.g. SMSSDK.EVENT_GET_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE, or another value when it failed
     * @param data   on failure the Throwable that tells why
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
