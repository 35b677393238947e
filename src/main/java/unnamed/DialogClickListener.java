/*
 * Handles DialogBuilder's buttons for ExpressAddActivity. Save checks the number, stores a new
 * ExpressItem and refreshes every express-list widget. The second button only dismisses, and the
 * third pastes without closing. onDismiss finishes the activity, so every way the dialog closes,
 * including after a save, closes the screen as well.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.ExpressAddActivity;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Buttons of the add-parcel dialog: the first saves the remark and number as a new parcel, the
 * second cancels, the third pastes the clipboard into the number field. The screen closes with
 * the dialog.
 */
public class DialogClickListener implements DialogBuilder.Listener {
    public final ExpressAddActivity activity;

    public DialogClickListener(ExpressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSave(AlertDialogBuilder dialog, EditText editText, EditText editText2) {
        // editText2 is DialogBuilder's valueEditText, the number field, and editText is the remark
        // field.
        String num = editText2.getText().toString();
        // As when editing: the number is required, the remark is not.
        if (TextUtils.isEmpty(num)) {
            activity.showMessage("请输入快递单号");
            // The dialog stays open on an empty number so it can still be filled in.
            return;
        }
        new ExpressItem().setRemark(editText.getText().toString()).setNum(num).save();
        // Refreshes every widget of the express-list type id, not one chosen widget.
        FrameWorkWidget.refreshWidgets(RemoteCardType.EXPRESS_LIST.typeId);
        dialog.dismiss();
    }

    @Override
    public void onDelete(AlertDialogBuilder dialog, EditText editText, EditText editText2) {
        dialog.dismiss();
    }

    @Override
    public void onCopy(AlertDialogBuilder dialog, EditText editText, EditText editText2) {
        // Pastes into the number field only; the dialog stays open.
        ClipboardText.pasteInto(activity, editText2);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
