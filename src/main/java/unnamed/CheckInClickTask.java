/*
 * The background-task callback of the check-in screen. doInBackground sends the item's uid to the
 * check-in URL, parses the reply, and inserts or updates each returned year log, keyed by guid and
 * year. Both onFinish and onError show a toast and finish the activity; onFinish also refreshes
 * the activity's widget first.
 */
package unnamed;

import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInClickActivity;
import com.example.raccoon.dialogwidget.app.bean.CheckInDownloadReps;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

/**
 * Checks the activity's item in for today on the app server and stores the year's log the server
 * answers with, then refreshes the widget and closes the screen.
 */
public class CheckInClickTask implements TaskCallback<Void, CheckInDownloadReps> {
    public final CheckInClickActivity activity;

    public CheckInClickTask(CheckInClickActivity activity) {
        this.activity = activity;
    }

    // Typed here so the empty parameters are a Void[]: the interface's default passes an Object[].
    @Override
    public void runTask(BackgroundTask<Void, CheckInDownloadReps> task) {
        task.execute();
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("打卡中...");
        dialog.show();
    }

    @Override
    public CheckInDownloadReps doInBackground(BackgroundTask<Void, CheckInDownloadReps> task, Void... params) {
        // This runs on the background thread, with the item's uid appended to the check-in URL.
        String body = CheckInRequestTask.request(ApiUrls.checkInClickUrl + activity.checkInItem.getUid());
        CheckInDownloadReps reps = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, CheckInDownloadReps.class);
        // An empty log list stores nothing, and reps is still returned for onFinish.
        for (CheckInDownloadReps.LogBean logBean : reps.getLog()) {
            // Looking up an existing row for this item and year means a year already stored is
            // overwritten rather than added again.
            CheckInLog log = LitePal.where("guid = ? and year = ?", logBean.getCheckInItemId(),
                    String.valueOf(logBean.getCheckInYear())).findFirst(CheckInLog.class);
            // Only a new row gets guid, uid and year; an existing row keeps its uid, and only its
            // log is replaced.
            if (log == null) {
                log = new CheckInLog();
                log.setGuid(logBean.getCheckInItemId());
                log.setUid(logBean.getCheckInLogId());
                log.setYear(logBean.getCheckInYear());
            }
            log.setLog(logBean.getCheckInLog());
            // save inserts a new row or updates the one found above.
            log.save();
        }
        return reps;
    }

    @Override
    public void onError(int code, String title, String message) {
        Toast.makeText(activity, title + "\n" + message, Toast.LENGTH_SHORT).show();
        // The activity finishes on failure as well, so it never stays open after a run.
        activity.finish();
    }

    @Override
    public void onFinish(CheckInDownloadReps result) {
        Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
        FrameWorkWidget.refreshWidget(activity.widget);
        activity.finish();
    }
}
