/*
 * Positive-button listener for deleting a check-in item. It passes the delete URL with the item's
 * uid to CheckInRequestTask. In the callback it removes the local logs and the item, refreshes the
 * fragment's widget and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.CheckInDetailActivity;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

/**
 * 删除打卡: deletes the item on the server, then the item and its logs here, and closes the detail.
 */
public class DeleteCheckInConfirmListener implements DialogInterface.OnClickListener {
    public final CheckInDetailActivity.CheckInDetailPreferenceFragment fragment;

    public DeleteCheckInConfirmListener(CheckInDetailActivity.CheckInDetailPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read once into a final local, so the callback deletes the item that was
        // current when the button was tapped.
        final CheckInItem item = fragment.checkInItem;
        CheckInRequestTask.run(fragment.requireActivity(), ApiUrls.checkInDeleteUrl + item.getUid(), "删除中...", body -> {
            // Logs are matched by guid against the item's uid and removed before the item itself.
            LitePal.deleteAll(CheckInLog.class, "guid = ?", item.getUid());
            item.delete();
            FrameWorkWidget.refreshWidget(fragment.appWidget);
            fragment.requireActivity().finish();
        });
    }
}
