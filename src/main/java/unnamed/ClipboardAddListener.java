package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.ClipboardAddActivity;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the add-snippet dialog: save the text as a snippet of the widget's list, cancel, or
 * fill the field from the clipboard. The screen closes with the dialog.
 */
public class ClipboardAddListener implements DialogBuilder2.InputCallback {
    public final ClipboardAddActivity activity;

    public ClipboardAddListener(ClipboardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String title = editText.getText().toString();
        // Empty input shows a message and returns without dismissing, so the user can try again.
        if (TextUtils.isEmpty(title)) {
            activity.showMessage("请填写输入内容");
            return;
        }
        ClipboardItem item = new ClipboardItem();
        item.setTitle(title);
        // The widget's list guid, the one its to-dos are filed under as well.
        item.setGuid(activity.widgetFeature.getTodoId());
        // Saved before refreshWidget, so the widget reads the new row when it reloads.
        item.save();
        FrameWorkWidget.refreshWidget(activity.appWidget);
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        // Does not dismiss, so the pasted text can be edited before saving.
        ClipboardText.pasteInto(activity, editText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
