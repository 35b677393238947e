// Stand-in for MobSDK (com.mob), which no package registry serves. It takes the user's answer to
// the privacy policy and, having no service to pass it on to, reports it accepted.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
