/*
 * Runs one authenticated GET against a check-in URL on a BackgroundTask. run sets a new instance
 * as the task's callback and starts it. showLoading fills in and shows the dialog it is given, and
 * doInBackground calls request. The outcome reaches either onFinish with the raw body or onError
 * with a CheckInException's fields. request throws instead of reporting, so background code can
 * also call it directly.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.ResponseData;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call of the app server's check-in endpoints, made off the main thread under a loading
 * dialog. The reply's code must be 0; then the body goes to the Done callback on the main thread,
 * otherwise the server's message is shown.
 */
public class CheckInRequestTask implements TaskCallback<Void, String> {
    public final Activity activity;
    public final String url;
    public final String loadingText;
    public final Done done;

    public CheckInRequestTask(Activity activity, String url, String loadingText, Done done) {
        this.activity = activity;
        this.url = url;
        this.loadingText = loadingText;
        this.done = done;
    }

    /**
     * Each call makes its own task and callback, so calls share no state.
     */
    public static void run(Activity activity, String url, String loadingText, Done done) {
        // The callback is attached before runTask so the task has it when it starts.
        BackgroundTask<Void, String> task = ImageLoader.createTask(activity);
        CheckInRequestTask callback = new CheckInRequestTask(activity, url, loadingText, done);
        task.taskCallback = callback;
        callback.runTask(task);
    }

    /**
     * GETs the URL with the user's headers and returns the body of a reply whose code is 0.
     * Failures throw CheckInException.
     */
    public static String request(String url) {
        // AuthenticatedRequestBuilder adds the user's headers, and a new OkHttpClient is built for
        // every call.
        Request request = new AuthenticatedRequestBuilder().url(url).get().build();
        String body;
        // try-with-resources closes the Response, and so releases the connection, whether or not
        // reading the body fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            body = response.body().string();
        } catch (Exception e) {
            // Every I/O failure lands here with code 0 and the default title. String.valueOf turns
            // a null message into the text "null".
            throw new CheckInException(String.valueOf(e.getMessage()));
        }
        // Parsed only to check the code. The caller still gets the raw JSON string.
        ResponseData data = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, ResponseData.class);
        if (data == null) {
            throw new CheckInException("服务器出错");
        }
        // Any nonzero code is raised with the server's own code and msg, so onError shows the
        // server's msg.
        if (data.getCode() != 0) {
            throw new CheckInException(data.getCode(), data.getMsg());
        }
        // Returns the whole body, not only its data part, so each Done callback parses what it
        // needs.
        return body;
    }

    // Typed here so the empty parameters are a Void[]: the interface's default passes an Object[].
    @Override
    public void runTask(BackgroundTask<Void, String> task) {
        task.execute();
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText(loadingText);
        dialog.show();
    }

    @Override
    public String doInBackground(BackgroundTask<Void, String> task, Void... params) {
        return request(url);
    }

    @Override
    public void onError(int code, String title, String message) {
        // Shows the title and the message on two lines. The code is not shown.
        Toast.makeText(activity, title + "\n" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(String body) {
        // done is called from onFinish alone, and onError never reaches it.
        done.onDone(body);
    }

    public interface Done {
        void onDone(String body);
    }
}
