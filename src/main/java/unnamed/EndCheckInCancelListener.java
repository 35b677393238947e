/*
 * Negative-button handler of the end-check-in confirmation: it dismisses the dialog and sends no
 * request, so the item keeps its status.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.CheckInDetailActivity;

/**
 * 取消: closes the confirmation and leaves the check-in as it is.
 */
public class EndCheckInCancelListener implements DialogInterface.OnClickListener {
    public final CheckInDetailActivity.CheckInDetailPreferenceFragment fragment;

    public EndCheckInCancelListener(CheckInDetailActivity.CheckInDetailPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
