/*
 * Dismisses the clicked dialog and then finishes the activity held by the owning
 * AlertDialogHelper, so the button closes the whole screen.
 */
package unnamed;

import android.content.DialogInterface;

public class CloseDialogListener implements DialogInterface.OnClickListener {

    public final AlertDialogHelper owner;

    public CloseDialogListener(AlertDialogHelper owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
