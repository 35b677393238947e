/*
 * Listener for the restore dialog's cancel button; it only dismisses, so nothing in the database
 * changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;

/** The restore dialog's "取消": closes the dialog and keeps the list as it is. */
public class RestoreCancelListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;

    public RestoreCancelListener(ResumeWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
