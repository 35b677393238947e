/*
 * Runs a Callback's call on AsyncTask's background thread, then reports back through the same
 * Callback: onStart before the work, then onFinish for a non-null result or onError otherwise. Any
 * thrown exception is stored in a field so onPostExecute can pass it on.
 */
package unnamed;

import android.os.AsyncTask;

public class CallbackAsyncTask<T, P, R> extends AsyncTask<T, P, R> {

    public Callback<T, R> callback;
    public Exception exception;

    public CallbackAsyncTask(Callback<T, R> callback) {
        // Preset so that a call that returns null without throwing still gives onError a non-null
        // exception.
        this.exception = new Exception("crash");
        this.callback = callback;
    }

    @Override
    public R doInBackground(T... objects) {
        try {
            return callback.call(objects);
        } catch (Exception exc) {
            exception = exc;
        }
        return null;
    }

    @Override
    public void onPostExecute(R r) {
        super.onPostExecute(r);
        if (r != null) {
            callback.onFinish(r);
        } else {
            callback.onError(exception);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }

    public interface Callback<T, R> {

        public R call(T... objects); // 线程1

        public void onFinish(R r); // 线程2

        public void onError(Exception e); // 线程2

        public void onStart(); // 线程2
    }
}
