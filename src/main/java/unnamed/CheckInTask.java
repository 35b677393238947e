/*
 * Adds a check-in item by id through an authenticated GET request made in a background task, saves
 * the returned item locally, then refreshes the widget and closes the add screen. runTask hands
 * the id to the task, and doInBackground reports every failure by throwing CheckInException.
 * onError and onFinish both show a toast and finish the activity, so the screen closes on either
 * outcome.
 */
package unnamed;

import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInAddActivity;
import com.example.raccoon.dialogwidget.app.bean.AddCheckInData;
import com.example.raccoon.dialogwidget.app.bean.CheckInDownloadReps;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CheckInTask implements TaskCallback{
    public final CheckInAddActivity activity;
    public final String itemId;

    public CheckInTask(CheckInAddActivity activity,String itemId){
        this.activity = activity;
        this.itemId = itemId;
    }

    public void runTask(BackgroundTask task){
        // The item id is the only parameter; doInBackground reads index 0.
        task.execute(new String[]{itemId});
    }

    @Override
    public void showLoading(LoadingDialog dialog){
        dialog.messageView.setText(StringTable.decodeString(67));
        dialog.show();
    }

    @Override
    public Object doInBackground(BackgroundTask task, Object[] params){
        OkHttpClient client = new OkHttpClient();
        String item = ((String[])params)[0];
        // The current time in milliseconds sits before the item id, so repeated requests for the
        // same id still use distinct URLs.
        String url = ApiUrls.checkInAddUrl+new Date().getTime()+StringTable.decodeString(68)+item;
        Request request = new AuthenticatedRequestBuilder().url(url).get().build();
        Call call = client.newCall(request);
        String jsonStr = "";
        try {
            Response response = call.execute();
            jsonStr = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            throw new CheckInException(e.getMessage());
        }
        Logger.instance.log(jsonStr);
        AddCheckInData addCheckInData = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(jsonStr, AddCheckInData.class);
        // A parse result of null is turned into an error rather than handled as an empty item.
        if(addCheckInData == null){
            throw new CheckInException(StringTable.decodeString(69));
        }
        // Only code 0 counts as success; any other code throws with the response's msg text.
        if(addCheckInData.getCode() == 0){
            CheckInDownloadReps.DataBean dataBean = addCheckInData.getData();
            CheckInItem checkInItem = new CheckInItem();
            checkInItem.setCreateTime(dataBean.getCheckInCreateTime());
            checkInItem.setTitle(dataBean.getCheckInTitle());
            checkInItem.setUid(dataBean.getCheckInItemId());
            // The item is stored locally before it is returned as the task result.
            checkInItem.save();
            return checkInItem;
        }else{
            throw new CheckInException(addCheckInData.getMsg());
        }
    }

    @Override
    public void onProgress(LoadingDialog dialog,String... values){
    }

    @Override
    public void onError(int code,String title,String message){
        Toast.makeText(activity, StringUtils.newBuilder(title).append(StringTable.decodeString(71)).append(message).toString(),Toast.LENGTH_SHORT).show();
        // The error path also closes the activity, after showing title and message joined by a
        // separator.
        activity.finish();
    }

    @Override
    public void onFinish(Object result){
        Toast.makeText(activity, StringTable.decodeString(70),Toast.LENGTH_SHORT).show();
        // The widget is refreshed with the activity's appWidget before the screen closes.
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.finish();
    }
}
