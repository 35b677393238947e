/*
 * Handles the add-check-in input dialog. A non-empty title marks the listener as submitted,
 * dismisses the dialog and passes the title to CheckInAddActivity.addCheckIn. Every other way out
 * reaches onDismiss with submitted still false, and that finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.CheckInAddActivity;

/**
 * Buttons of the add-check-in dialog: the first sends the title to the server (CheckInTask, which
 * closes the screen when it is done), the others cancel. Closing the dialog any other way closes
 * the screen.
 */
public class CheckInDialogListener implements DialogBuilder2.InputCallback {
    public final CheckInAddActivity activity;
    /**
     * Set only by a valid positive click. onDismiss reads it to decide whether the activity
     * finishes.
     */
    public boolean submitted;

    public CheckInDialogListener(CheckInAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String title = editText.getText().toString();
        if (TextUtils.isEmpty(title)) {
            activity.showMessage("请填写打卡名称");
            return;
        }
        // Set before dismiss so that onDismiss, which follows the dismissal, sees it and leaves
        // the activity to addCheckIn instead of finishing it.
        submitted = true;
        dialog.dismiss();
        CheckInAddActivity.addCheckIn(activity, title);
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!submitted) {
            activity.finish();
        }
    }
}
