/*
 * Downloads check-in items and their logs from the server and replaces the local copies with them,
 * working as the callback of a background task. runTask starts the task, and showLoading puts a
 * sync message in the dialog. doInBackground fetches, parses and stores the data, then returns the
 * parsed response. onFinish shows that response's message as a toast and asks the owner to reload,
 * while onError shows the title and message as a toast.
 */
package unnamed;

import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.CheckInDownloadReps;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

public class CheckInSyncTask implements TaskCallback
{
    /**
     * Supplies the Context for toasts and is told to reload after a successful sync.
     */
    private final SyncOwner owner;

    public CheckInSyncTask(SyncOwner owner)
    {
        this.owner = owner;
    }

    public void runTask(BackgroundTask task)
    {
        task.execute(new Void[0]);
    }

    @Override
    public void onProgress(LoadingDialog loadingDialog, String... progress)
    {

    }

    @Override
    public void showLoading(LoadingDialog loadingDialog)
    {
        loadingDialog.messageView.setText("正在同步数据中...");
        loadingDialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params)
    {
        // Every failure here is raised as CheckInException, which must be unchecked because this
        // method declares no throws clause. Network and read errors are wrapped with their own
        // message.
        OkHttpClient okHttpClient=new OkHttpClient();
        Request request = new AuthenticatedRequestBuilder().url(ApiUrls.checkInDownloadUrl).get().build();
        Call call=okHttpClient.newCall(request);
        String responseString;
        try
        {
            Response response=call.execute();
            responseString=response.body().string();
        }catch (Exception e)
        {
            e.printStackTrace();
            throw new CheckInException(e.getMessage());
        }
        CheckInDownloadReps checkInDownloadReps;
        checkInDownloadReps= PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(responseString,CheckInDownloadReps.class);
        if (null == checkInDownloadReps)
        {
            throw new CheckInException("服务器出错");
        }
        // A non-zero code counts as a server-side failure, and the server's msg becomes the
        // exception text.
        if (checkInDownloadReps.getCode()!=0)
        {
            throw new CheckInException(checkInDownloadReps.getMsg());
        }
        ArrayList<CheckInItem> items=new ArrayList<>();
        ArrayList<CheckInLog> logs=new ArrayList<>();
        for (CheckInDownloadReps.DataBean dataBean:checkInDownloadReps.getData())
        {
            CheckInItem item=new CheckInItem();
            item.setTitle(dataBean.getCheckInTitle());
            item.setUid(dataBean.getCheckInItemId());
            item.setStatus(dataBean.getCheckInStatus());
            item.setCreateTime(dataBean.getCheckInCreateTime());
            item.setFinishTime(dataBean.getCheckInFinishTime());
            items.add(item);
        }
        for (CheckInDownloadReps.LogBean logBean:checkInDownloadReps.getLog())
        {
            CheckInLog log=new CheckInLog();
            // A log's guid holds the id of its check-in item, the same value stored as that
            // CheckInItem's uid. The log's own uid is the log id.
            log.setGuid(logBean.getCheckInItemId());
            log.setUid(logBean.getCheckInLogId());
            log.setYear(logBean.getCheckInYear());
            log.setLog(logBean.getCheckInLog());
            logs.add(log);
        }
        // Both lists are fully built before anything is deleted, so a failure while fetching,
        // parsing or mapping leaves the stored rows as they were. After these deletes the tables
        // are refilled with only the server's rows.
        LitePal.deleteAll(CheckInItem.class);
        LitePal.deleteAll(CheckInLog.class);
        for (CheckInItem item:items)
        {
            item.save();
        }
        for (CheckInLog checkInLog:logs)
        {
            checkInLog.save();
        }
        return checkInDownloadReps;
    }

    @Override
    public void onError(int code, String title, String message)
    {
        Toast.makeText(owner.getContext(),title+"\n"+message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Object resCode)
    {
        CheckInDownloadReps downloadReps = (CheckInDownloadReps) resCode;
        Toast.makeText(owner.getContext(),downloadReps.getMsg(),Toast.LENGTH_SHORT).show();
        owner.reload();
    }
}
