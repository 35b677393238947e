/*
 * Request callback that shows a server message as a toast and closes the progress dialog.
 * onResponse passes the response's msg on as message type 0, and handleMessage acts on it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Message;

import com.example.raccoon.dialogwidget.app.bean.ResponseData;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.Call;
import okhttp3.Response;

public class ProgressDialogHandler extends BaseRequestCallback {
	public final ProgressDialog progressDialog;

	public ProgressDialogHandler(FriendDialogHost friendDialogHost,
		ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Call call, MessageSender sender, Response response, String msg,
		ResponseData returnObject) {
		sender.sendMessage(0, returnObject.msg);
	}

	@Override
	public void handleMessage(Message msg, int msgType, Object msgValue) {
		// The dialog is dismissed before the switch, so every message type closes it, not only
		// type 0.
		progressDialog.dismiss();
		switch (msgType) {
			case 0:
				FrameWorkWidget.showToast(msgValue.toString());
				break;
			default:
				break;
		}
	}
}
