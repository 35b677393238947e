/*
 * Handles the edit-snippet dialog for activity.clipboardItem. initInput preloads its text. The
 * positive button saves a non-empty new text by id and redraws the widget, and the neutral button
 * deletes the row and redraws. Every closing path ends in onDismiss, which finishes the activity,
 * so clipboardItem must be loaded before the dialog sets up its input.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.ClipboardEditActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the edit-snippet dialog: 修改 saves the new text, 取消 closes, 删除 deletes the
 * snippet. The screen closes with the dialog.
 */
public class ClipboardEditList implements DialogBuilder2.InputCallback {
    public final ClipboardEditActivity activity;

    public ClipboardEditList(ClipboardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initInput(EditText editText) {
        // Preloaded so the user edits the current text instead of retyping it.
        editText.setText(activity.clipboardItem.getTitle());
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String title = editText.getText().toString();
        if (TextUtils.isEmpty(title)) {
            activity.showMessage("请填写输入内容");
            return;
        }
        activity.clipboardItem.setTitle(title);
        // Writes the new title to the stored row with the item's own id.
        activity.clipboardItem.update(activity.clipboardItem.getId());
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        // The row is deleted before refreshWidget, so the redrawn list no longer contains it.
        activity.clipboardItem.delete();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
