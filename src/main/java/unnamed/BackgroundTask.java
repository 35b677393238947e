/*
 * An AsyncTask that forwards each stage to a TaskCallback: the work in doInBackground, progress
 * strings to onProgress, and the end to onFinish or onError. taskCallback must be set before
 * execute, since every stage calls it without a null check.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Runs taskCallback's doInBackground off the main thread and delivers progress, the error or the
 * result to it on the main thread. The loading dialog, when the task has one, is offered to the
 * callback before the work starts and dismissed when it ends.
 */
public class BackgroundTask<P, R> extends AsyncTask<P, String, R> {

    public TaskCallback<P, R> taskCallback;
    /**
     * Null for a task built without an activity; the callback's showLoading and onProgress are then
     * not called.
     */
    public LoadingDialog loadingDialog;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    public Exception exception;

    public BackgroundTask() {
    }

    public BackgroundTask(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onPreExecute() {
        if (loadingDialog != null) {
            taskCallback.showLoading(loadingDialog);
        }
    }

    @Override
    public R doInBackground(P... params) {
        try {
            return taskCallback.doInBackground(this, params);
        } catch (Exception e) {
            // Any Exception is kept here, and null is returned in its place. onPostExecute then
            // sends the kept exception to onError.
            exception = e;
            return null;
        }
    }

    @Override
    public void onProgressUpdate(String... values) {
        if (loadingDialog != null) {
            taskCallback.onProgress(loadingDialog, values);
        }
    }

    /**
     * A null result is a result like any other: only a thrown exception goes to onError.
     */
    @Override
    public void onPostExecute(R result) {
        // Closed before the callback runs, whatever the outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (exception == null) {
            taskCallback.onFinish(result);
        } else if (exception instanceof CheckInException) {
            CheckInException e = (CheckInException) exception;
            taskCallback.onError(e.code, e.title, e.getMessage());
        } else {
            // Any other exception reports code -1, the default title and the exception's toString,
            // which includes its class name.
            taskCallback.onError(-1, CheckInException.DEFAULT_TITLE, exception.toString());
        }
    }
}
