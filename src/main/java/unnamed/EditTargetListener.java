/*
 * Click handler that closes the activity's operation dialog and opens its edit dialog in its
 * place.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * 修改: swaps the operation dialog for the edit-target dialog.
 */
public class EditTargetListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public EditTargetListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the two dialogs are never both on screen.
        activity.operationDialog.dismiss();
        activity.editDialog.show();
    }
}
