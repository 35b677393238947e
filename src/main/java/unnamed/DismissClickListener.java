/*
 * On click, dismisses the activity's operationDialog and then finishes the activity, so the dialog
 * closes before its host.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

public class DismissClickListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public DismissClickListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.operationDialog.dismiss();
        activity.finish();
    }
}
