/*
 * Confirm handler of the progress dialog in TargetActionActivity. It validates and parses the
 * input, fills and saves the target item's log entry, has FrameWorkWidget refresh the widget and
 * closes the dialog. If validation or parsing fails, nothing is saved and the dialog stays open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The add-progress dialog's confirm: after checkProgressInput, logs either the amount added or the
 * step from the current progress to the latest value, with the remark.
 */
public class AddProgressClickListener implements View.OnClickListener {
    public final TargetActionActivity activity;
    public final EditText targetRemark;
    public final EditText targetAddNum;
    public final EditText targetLatestNum;

    public AddProgressClickListener(TargetActionActivity activity, EditText targetRemark,
                                    EditText targetAddNum, EditText targetLatestNum) {
        this.activity = activity;
        this.targetRemark = targetRemark;
        this.targetAddNum = targetAddNum;
        this.targetLatestNum = targetLatestNum;
    }

    @Override
    public void onClick(View view) {
        long addNum;
        try {
            // A false result ends the click here, so nothing is written.
            if (!TargetActionActivity.checkProgressInput(activity, targetRemark, targetAddNum, targetLatestNum)) {
                return;
            }
            String addNumStr = targetAddNum.getText().toString();
            // A filled add field wins. Otherwise the step is latest minus current: latest 30 with
            // current 25 logs 5, and latest 20 logs -5.
            addNum = !TextUtils.isEmpty(addNumStr) ? Long.parseLong(addNumStr)
                    : Long.parseLong(targetLatestNum.getText().toString()) - activity.targetData.getCurrentNum();
        } catch (NumberFormatException e) {
            activity.showMessage("进度应为整数");
            return;
        }
        TargetItemLog log = activity.targetItem.getTargetItemLog();
        log.setAddNum(addNum);
        log.setRemark(targetRemark.getText().toString());
        // The entry is saved before the widget refresh, so the refresh comes after the new
        // progress is stored.
        log.save();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        activity.progressDialog.dismiss();
    }
}
