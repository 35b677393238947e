/*
 * Handles the reset button of a target's operation dialog: the log rows matching the target's uid
 * are deleted, the widget is redrawn to show the new progress, a message confirms it, and then the
 * dialog and the screen close.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

/**
 * 重置: deletes the target's progress log, so its progress starts again from 0.
 */
public class ResetTargetListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public ResetTargetListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only log rows are removed; the target item itself and its settings stay.
        LitePal.deleteAll(TargetItemLog.class, "targetGuid = ?", activity.targetItem.getUid());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.showMessage("已重置");
        activity.operationDialog.dismiss();
        activity.finish();
    }
}
