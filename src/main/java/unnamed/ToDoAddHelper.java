package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.ToDoAddActivity;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the add-to-do dialog: save the text as a to-do of the widget's list, cancel, or fill
 * the field from the clipboard. The screen closes with the dialog.
 */
public class ToDoAddHelper implements DialogBuilder2.InputCallback {
    public final ToDoAddActivity activity;

    public ToDoAddHelper(ToDoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String title = editText.getText().toString();
        // Empty text keeps the dialog open and shows a message, so a blank to-do is never saved.
        if (TextUtils.isEmpty(title)) {
            activity.showMessage("请填写输入内容");
            return;
        }
        ToDoItem item = new ToDoItem();
        item.setTitle(title);
        item.setGuid(activity.widgetFeature.getTodoId());
        item.save();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        // The dialog is not dismissed here, so the user can still edit the pasted text before
        // saving.
        ClipboardText.pasteInto(activity, editText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
