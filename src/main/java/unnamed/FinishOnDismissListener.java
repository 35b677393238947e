/*
 * Ends the target activity whenever its dialog is dismissed, in whatever way the dismiss happens,
 * so the activity does not stay open after its dialog is gone.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * 销毁对话框的时候销毁Activity.
 */
public class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final TargetActionActivity activity;

    public FinishOnDismissListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
