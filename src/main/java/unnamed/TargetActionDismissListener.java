/*
 * Finishes the target action activity whenever the dialog this listener is attached to is
 * dismissed, whether by a button, a back press or code.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

public class TargetActionDismissListener implements DialogInterface.OnDismissListener {
    public final TargetActionActivity activity;

    public TargetActionDismissListener(TargetActionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        activity.finish();
    }

}
