package unnamed;

import android.content.DialogInterface;

/**
 * 确定对话框点击.
 */
public class ConfirmDismissListener implements DialogInterface.OnClickListener {

    public final IconPackDialogTask owner;

    public ConfirmDismissListener(IconPackDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed first, then the owner's host refreshes its preview.
        dialogInterface.dismiss();
        owner.host.refreshPreview();
    }
}
