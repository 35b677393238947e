/*
 * Click listener that removes the activity's current target together with its progress log. It
 * then refreshes that widget and closes both the operation dialog and the activity.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

/**
 * 删除: deletes the target and its progress log.
 */
public class DeleteTargetListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public DeleteTargetListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TargetItem item = activity.targetItem;
        // Log rows are matched by targetGuid against the target's uid, while the target itself is
        // deleted by its row id.
        LitePal.deleteAll(TargetItemLog.class, "targetGuid = ?", item.getUid());
        LitePal.delete(TargetItem.class, item.getId());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.operationDialog.dismiss();
        activity.finish();
    }
}
