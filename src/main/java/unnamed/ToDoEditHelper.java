/*
 * Implements the input dialog's callbacks for editing the to-do the activity holds. initInput
 * fills the field with its current title. The positive and negative taps change the stored item,
 * refresh the widget and dismiss the dialog. onDismiss then finishes the activity, so every
 * dismissing path also closes the screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.ToDoEditActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the edit-to-do dialog: 修改 saves the new text, 删除 deletes the to-do, 复制 copies
 * its text. The screen closes with the dialog.
 */
public class ToDoEditHelper implements DialogBuilder2.InputCallback {
    public final ToDoEditActivity activity;

    public ToDoEditHelper(ToDoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initInput(EditText editText) {
        editText.setText(activity.toDoItem.getTitle());
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String title = editText.getText().toString();
        // An emptied field keeps the dialog open and the item unchanged.
        if (TextUtils.isEmpty(title)) {
            activity.showMessage("请填写输入内容");
            return;
        }
        activity.toDoItem.setTitle(title);
        // The update is addressed by the item's own id, so only this to-do's row is rewritten.
        activity.toDoItem.update(activity.toDoItem.getId());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
        // Removes the stored row; the refresh that follows reloads the list without it.
        activity.toDoItem.delete();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        // This tap does not dismiss the dialog, so the screen stays open after the message.
        PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.O0(activity.toDoItem.getTitle());
        activity.showMessage("已复制");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
