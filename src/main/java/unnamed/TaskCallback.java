/*
 * Lets BackgroundTask run any job. The task calls showLoading first, then doInBackground off the
 * main thread, then onFinish with the result, or onError if it threw.
 */
package unnamed;

/**
 * The work of a BackgroundTask. runTask starts the task, showLoading, onProgress, onError and
 * onFinish run on the main thread, doInBackground on a background thread.
 */
public interface TaskCallback<P, R> {

    /**
     * Starts the task, usually by calling its execute with this callback's parameters; by default
     * with none, which suits a callback whose parameters are untyped (P is Object).
     */
    default void runTask(BackgroundTask<P, R> task) {
        // Passes no parameters. A callback whose work needs some must override this method.
        task.execute();
    }

    /**
     * Called before the work starts, with the task's dialog; the callback sets its text and shows
     * it if it wants one.
     */
    void showLoading(LoadingDialog dialog);

    /**
     * The work itself. A thrown exception becomes the onError call.
     */
    R doInBackground(BackgroundTask<P, R> task, P... params);

    /**
     * Does nothing by default. Override it to show the values a task publishes on the dialog.
     */
    default void onProgress(LoadingDialog dialog, String... values) {
    }

    /**
     * code, title and message come from a CheckInException; any other exception gives -1, the
     * default title and the exception's text.
     */
    void onError(int code, String title, String message);

    void onFinish(R result);
}
