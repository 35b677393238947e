/*
 * Handles the buttons of a color-code input dialog. The positive button checks the typed text with
 * Illl and, only if it passes, hands it to the host to apply and redraw before closing. The
 * negative button clears the field, and the neutral button pastes the clipboard's first item.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class ColorCodeDialogListener implements DialogBuilder2.InputCallback {
    public final ColorInputHost parent;
    
    public ColorCodeDialogListener(final ColorInputHost parent) {
        this.parent = parent;
    }

    /**
     * Sets an example hint and single-line mode, so the typed code cannot contain line breaks.
     */
    public void initInput(EditText editText) {
        editText.setHint("#FFFFFF");
        editText.setSingleLine();
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String str = editText.getText().toString();
        // On a failed check the dialog stays open with the text kept, so the user can correct it
        // after the toast.
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(str)) {
            parent.applyColor(str);
            parent.refreshPreview();
            dialog.dismiss();
        } else {
            FrameWorkWidget.showToast("颜色代码填写有误");
        }
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
        editText.setText("");
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        ClipboardManager clipboardManager = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // A toast appears only when the clip is missing or empty; a first item with no text leaves
        // the field unchanged and shows nothing.
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                editText.setText(text.toString());
            }
        } else {
            FrameWorkWidget.showToast("剪贴板没有任何内容");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
