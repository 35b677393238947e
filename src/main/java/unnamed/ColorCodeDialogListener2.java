/*
 * Handles the buttons of a dialog for typing a color code. Positive checks the text with Illl,
 * hands valid text to the held ColorInputHost and closes the dialog. Neutral pastes from the
 * clipboard and negative clears the field.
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

public class ColorCodeDialogListener2 implements DialogBuilder2.InputCallback {

    public final ColorInputHost colorTarget;

    public ColorCodeDialogListener2(ColorInputHost colorTarget) {
        this.colorTarget = colorTarget;
    }

    /**
     * The hint shows the expected six-digit #RRGGBB form, and the field is kept to one line.
     */
    public void initInput(EditText editText) {
        editText.setHint("#FFFFFF");
        editText.setSingleLine();
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String newColor = editText.getText().toString();
        // On a failed check the dialog stays open and a toast is shown, so the user can correct
        // the text without typing it again.
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(newColor)) {
            colorTarget.applyColor(newColor);
            dialog.dismiss();
        } else {
            FrameWorkWidget.showToast("颜色代码填写有误");
        }
    }

    // Fills the input with the first clipboard item, if any.
    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        ClipboardManager cmb = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = cmb.getPrimaryClip();
        // A null clip or a clip with zero items shows the empty-clipboard toast. A first item with
        // no text, such as a URI, leaves the field unchanged and shows no toast.
        if (clipdata != null && clipdata.getItemCount() > 0) {
            CharSequence temp = clipdata.getItemAt(0).getText();
            if (temp != null) {
                editText.setText(temp.toString());
            }
        } else {
            FrameWorkWidget.showToast("剪贴板没有任何内容");
        }
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
        // This only clears the text and does not dismiss the dialog.
        editText.setText("");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
