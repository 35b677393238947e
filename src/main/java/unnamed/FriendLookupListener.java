package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.bean.NickList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class FriendLookupListener implements DialogInterface.OnClickListener {
    public final FriendDialogHost owner;
    public final NickList list;


    public FriendLookupListener(FriendDialogHost owner, NickList list) {
        this.owner = owner;
        this.list = list;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked (ex.
     *               {@link android.app.AlertDialog#BUTTON_POSITIVE}) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used as a row index. A button click passes a negative constant, and get throws
        // IndexOutOfBoundsException.
        String userId = list.getRows().get(which).getUserId();
        // The progress dialog uses the context of the page that hosts this item
        ProgressDialog progressDialog = new ProgressDialog(owner.getContext());
        progressDialog.setMessage("正在查找数据...");
        progressDialog.show();
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "friendId=" + userId);
        // The request runs asynchronously, and ProgressDialogHandler receives the progress dialog
        // it showed. A new OkHttpClient is built on each click.
        client.newCall(new AuthenticatedRequestBuilder().url(ApiUrls.chatSetUrl).post(body).build())
                .enqueue(new ProgressDialogHandler(owner, progressDialog));
        // The list dialog closes right away, without waiting for the response.
        dialog.dismiss();
    }
}
