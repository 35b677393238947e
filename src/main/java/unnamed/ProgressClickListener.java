/*
 * Supplies the two steps EditClickListener's confirm needs: target creates a blank TargetItem tied
 * to the widget's target id, and save stores the filled item, redraws the widget and closes the
 * create dialog.
 */
package unnamed;

import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The new-target dialog's confirm: checks the fields (checkTargetInput) and saves a new target in
 * the widget's list.
 */
public class ProgressClickListener extends EditClickListener {

    public ProgressClickListener(TargetActionActivity activity, EditText targetTitle, EditText targetNum,
                                 EditText targetUnit, EditText targetEncourage) {
        super(activity, targetTitle, targetNum, targetUnit, targetEncourage);
    }

    @Override
    public TargetItem target() {
        TargetItem item = new TargetItem();
        // Every item created here takes the feature's target id as its guid, which groups it with
        // the widget's other targets.
        item.setGuid(activity.widgetFeature.getTargetId());
        return item;
    }

    @Override
    public void save(TargetItem item) {
        // The item is saved before the redraw, so refreshWidget reads the new target.
        item.save();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.createDialog.dismiss();
    }
}
