/*
 * Thin wrapper over android.util.Log sharing one tag and one instance.
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log, written to Logcat under one tag.
 */
public class Logger {
    public static final String TAG = "DialogWidget";

    public static final Logger instance = new Logger();

    /**
     * Logs the method that calls it, e.g. "ChatSocketListener.onOpen", to trace events.
     */
    public void log() {
        // Index 0 is log() itself and index 1 is the method that called it. The package is cut at
        // the last dot, so unnamed.ChatSocketListener calling from onOpen logs
        // "ChatSocketListener.onOpen".
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        log(className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName());
    }

    /**
     * Logs a text or a number; null is logged as "null".
     */
    public void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logError(Throwable throwable) {
        // String.valueOf logs a throwable without a message as "null", still with the stack trace
        // attached.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
