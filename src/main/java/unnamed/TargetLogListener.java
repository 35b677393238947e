/*
 * Closes the operation dialog before opening the log dialog for the same activity, so the two are
 * not shown together.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * 记录: swaps the operation dialog for the target's progress log.
 */
public class TargetLogListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public TargetLogListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.operationDialog.dismiss();
        TargetActionActivity.showLogDialog(activity);
    }
}
