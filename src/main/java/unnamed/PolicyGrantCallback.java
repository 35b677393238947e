/*
 * Receives the outcome of submitting the privacy-policy grant to MobSDK: success writes an info
 * line to the log, failure logs the throwable, and the user sees nothing either way.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.mob.OperationCallback;

/**
 * MobSDK's answer to the user's privacy-policy choice; the app only logs it.
 */
public class PolicyGrantCallback extends OperationCallback<Void> {
    public final MainActivity activity;

    public PolicyGrantCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Void data) {
        Logger.instance.logInfo("policy grant result submitted");
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.instance.logError(t);
    }
}
