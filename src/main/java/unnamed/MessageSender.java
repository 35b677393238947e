/*
 * Handler bound to the main looper: sendMessage(int, Object) may be called from any thread, and
 * each message reaches the callback's handleMessage on the main thread, in the order sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings a request callback's messages to the main thread.
 */
public class MessageSender extends Handler {
    public final BaseRequestCallback callback;

    public MessageSender(BaseRequestCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    public void sendMessage(int msgType, Object msgValue) {
        // obtainMessage takes a pooled Message with what and obj already set.
        sendMessage(obtainMessage(msgType, msgValue));
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg, msg.what, msg.obj);
    }
}
