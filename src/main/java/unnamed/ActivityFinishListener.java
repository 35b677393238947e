/*
 * Closes the given activity whenever the dialog it is attached to is dismissed, so the activity
 * lives only as long as its dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

public class ActivityFinishListener implements DialogInterface.OnDismissListener {
  public final TargetActionActivity activity;

  public ActivityFinishListener(TargetActionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
