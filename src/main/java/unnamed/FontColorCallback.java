/*
 * Handles the dialog in which a font colour code is typed or pasted for the widget being designed.
 * initInput sets a hint and single-line input. The positive button saves the text as the shared
 * WidgetStyle's font colour only when Illl accepts it, then refreshes the owning ColorPanel's
 * preview; rejected text gets a toast and the dialog stays open. The neutral button pastes from
 * the clipboard, and the negative button clears the field.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class FontColorCallback implements DialogBuilder2.InputCallback {
    /**
     * Panel whose preview is redrawn after a successful save.
     */
    public final ColorPanel owner;

    public FontColorCallback(ColorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void initInput(EditText editText) {
        editText.setHint("#FFFFFF");
        editText.setSingleLine();
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String text = editText.getText().toString();
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(text)) {
            WidgetStyle designWidgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
            designWidgetStyle.setFontColor(text);
            designWidgetStyle.update(designWidgetStyle.getId());
            owner.refreshPreview();
            owner.refreshPreview();
            dialog.dismiss();
        } else {
            FrameWorkWidget.showToast("颜色代码填写有误");
        }
    }

    @Override
    public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
        // Clears the typed text instead of closing the dialog.
        editText.setText("");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //ignore
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        ClipboardManager clipboardManager = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // A missing clip or one with no items ends with a toast. A first item with no text, such
        // as a URI-only clip, leaves the field unchanged.
        if (clipData == null || clipData.getItemCount() <= 0) {
            FrameWorkWidget.showToast("剪贴板没有任何内容");
            return;
        }
        CharSequence charSequence = clipData.getItemAt(0).getText();
        if (charSequence != null) {
            editText.setText(charSequence.toString());
        }
    }
}
