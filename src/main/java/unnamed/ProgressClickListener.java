package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The new-target dialog's confirm: checks the fields (checkTargetInput) and saves a new target in
 * the widget's list.
 */
public class ProgressClickListener implements View.OnClickListener {
    public final TargetActionActivity activity;
    public final EditText targetTitle;
    public final EditText targetNum;
    public final EditText targetUnit;
    public final EditText targetEncourage;

    public ProgressClickListener(TargetActionActivity activity, EditText targetTitle, EditText targetNum,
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
        try {
            num = Long.parseLong(targetNum.getText().toString());
        } catch (NumberFormatException e) {
            activity.showMessage("目标量应为整数");
            return;
        }
        TargetItem item = new TargetItem();
        item.setGuid(activity.widgetFeature.getTargetId());
        item.setTitle(targetTitle.getText().toString());
        item.setTargetNum(num);
        item.setUnit(targetUnit.getText().toString());
        item.setEncourage(targetEncourage.getText().toString());
        item.save();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.createDialog.dismiss();
    }
}
