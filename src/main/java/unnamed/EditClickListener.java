/*
 * Click listener for the edit-target dialog. It runs the activity's shared field check, then
 * parses the target amount as a long. It copies title, amount, unit and encouragement onto the
 * item from target(), and save() writes it, refreshes the widget and dismisses the edit dialog.
 * target() chooses which item is filled and save() decides what happens after filling.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The edit-target dialog's 修改: checks the fields (checkTargetInput) and saves them to the target.
 */
public class EditClickListener implements View.OnClickListener {
    public final TargetActionActivity activity;
    public final EditText targetTitle;
    public final EditText targetNum;
    public final EditText targetUnit;
    public final EditText targetEncourage;

    public EditClickListener(TargetActionActivity activity, EditText targetTitle, EditText targetNum,
                             EditText targetUnit, EditText targetEncourage) {
        this.activity = activity;
        this.targetTitle = targetTitle;
        this.targetNum = targetNum;
        this.targetUnit = targetUnit;
        this.targetEncourage = targetEncourage;
    }

    @Override
    public void onClick(View view) {
        if (!TargetActionActivity.checkTargetInput(activity, targetTitle, targetNum, targetUnit, targetEncourage)) {
            return;
        }
        long num;
        // Text that is not a whole number within long range, e.g. "1.5", throws here. The message
        // is shown and nothing is saved.
        try {
            num = Long.parseLong(targetNum.getText().toString());
        } catch (NumberFormatException e) {
            activity.showMessage("目标量应为整数");
            return;
        }
        // The fields are copied only after parsing succeeds, so a bad amount leaves the target
        // untouched.
        TargetItem item = target();
        item.setTitle(targetTitle.getText().toString());
        item.setTargetNum(num);
        item.setUnit(targetUnit.getText().toString());
        item.setEncourage(targetEncourage.getText().toString());
        save(item);
    }

    /** The target the fields go to: the one being edited. */
    public TargetItem target() {
        return activity.targetItem;
    }

    /** Writes the filled target, refreshes the widget and closes the dialog. */
    public void save(TargetItem item) {
        // The existing row is updated by its id; no new row is inserted.
        item.update(item.getId());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.editDialog.dismiss();
    }
}
