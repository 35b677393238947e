/*
 * Confirm handler for TargetActionActivity's operation dialog: it closes that dialog, then opens
 * the next one depending on whether the current target already has a guid.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * The operation dialog's confirm: for the placeholder item (no guid yet) it opens the new-target
 * dialog, for a real target the add-progress dialog.
 */
public class OperationListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public OperationListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The operation dialog has no dismiss listener, so the screen stays for the next dialog.
        activity.operationDialog.dismiss();
        // TextUtils.isEmpty treats both null and "" as no guid, so either one opens createDialog;
        // any other value opens progressDialog.
        if (TextUtils.isEmpty(activity.targetItem.getGuid())) {
            activity.createDialog.show();
        } else {
            activity.progressDialog.show();
        }
    }
}
