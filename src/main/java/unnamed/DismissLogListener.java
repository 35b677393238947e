/*
 * Click listener that only dismisses the activity's log dialog, leaving the activity and its data
 * as they are.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;

/**
 * The log dialog's close button.
 */
public class DismissLogListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public DismissLogListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logDialog.dismiss();
    }
}
