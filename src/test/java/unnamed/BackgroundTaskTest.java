package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * A BackgroundTask from ImageLoader.createTask works off the main thread and answers its callback on
 * the main thread, with the loading dialog shown meanwhile and gone afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    /** Doubles its parameter, or throws for a negative one. */
    static class DoublingCallback implements TaskCallback<Integer, Integer> {
        Integer input;
        Thread workThread;
        Thread answerThread;
        boolean dialogShown;
        Integer result;
        String error;

        @Override
        public void runTask(BackgroundTask<Integer, Integer> task) {
            task.execute(input);
        }

        @Override
        public void showLoading(LoadingDialog dialog) {
            dialog.messageView.setText("doubling");
            dialog.show();
            dialogShown = dialog.isShowing();
        }

        @Override
        public Integer doInBackground(BackgroundTask<Integer, Integer> task, Integer... params) {
            workThread = Thread.currentThread();
            if (params[0] < 0) {
                throw new CheckInException(7, "negative", String.valueOf(params[0]));
            }
            return params[0] * 2;
        }

        @Override
        public void onProgress(LoadingDialog dialog, String... values) {
        }

        @Override
        public void onError(int code, String title, String message) {
            answerThread = Thread.currentThread();
            error = code + "|" + title + "|" + message;
        }

        @Override
        public void onFinish(Integer result) {
            answerThread = Thread.currentThread();
            this.result = result;
        }
    }

    private static BackgroundTask<Integer, Integer> run(DoublingCallback callback, int input) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackgroundTask<Integer, Integer> task = ImageLoader.createTask(activity);
        task.taskCallback = callback;
        callback.input = input;
        callback.runTask(task);
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void resultIsDeliveredOnTheMainThread() throws Exception {
        DoublingCallback callback = new DoublingCallback();
        BackgroundTask<Integer, Integer> task = run(callback, 21);

        assertEquals(Integer.valueOf(42), callback.result);
        assertNull(callback.error);
        assertNotSame(Looper.getMainLooper().getThread(), callback.workThread);
        assertSame(Looper.getMainLooper().getThread(), callback.answerThread);
        assertEquals(true, callback.dialogShown);
        assertFalse(task.loadingDialog.isShowing());
    }

    @Test
    public void thrownExceptionReachesOnError() throws Exception {
        DoublingCallback callback = new DoublingCallback();
        BackgroundTask<Integer, Integer> task = run(callback, -3);

        assertEquals("7|negative|-3", callback.error);
        assertNull(callback.result);
        assertSame(Looper.getMainLooper().getThread(), callback.answerThread);
        assertFalse(task.loadingDialog.isShowing());
    }
}
