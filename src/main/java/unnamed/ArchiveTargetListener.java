/*
 * Archive button of the target's operation dialog. In this order, it clears the guid, saves the
 * row, refreshes the widget, shows 已归档, dismisses the dialog and finishes the activity.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * 归档: takes the target off the widget's list (its guid no longer names the list) while the target
 * and its log stay stored.
 */
public class ArchiveTargetListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public ArchiveTargetListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TargetItem item = activity.targetItem;
        item.setGuid("");
        // Written by the item's own id, so only this target's row changes.
        item.update(item.getId());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.showMessage("已归档");
        activity.operationDialog.dismiss();
        // Called last, so the dialog is dismissed while the activity's window still exists.
        activity.finish();
    }
}
