/*
 * Ties the log dialog's lifetime to its activity: any dismissal, by button, back key or code,
 * finishes TargetActionActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * Closes the screen with the log dialog.
 */
public class LogDismissListener implements DialogInterface.OnDismissListener {
    public final TargetActionActivity activity;

    public LogDismissListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
