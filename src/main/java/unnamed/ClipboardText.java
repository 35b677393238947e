/*
 * Copies the text of the clipboard's first item into an EditText, or shows a short toast when the
 * clipboard is empty. The one static method keeps no state, and the dialog button handlers call it
 * directly.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Fills an input field from the clipboard, as the 粘贴 buttons of the add dialogs do.
 */
public class ClipboardText {

    /**
     * Puts the text of the clipboard's first item into the field; an empty clipboard only shows a
     * notice, and an item without text changes nothing.
     */
    public static void pasteInto(Context context, EditText editText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A null clip and a clip with zero items both count as empty, so getItemAt(0) runs only
        // when at least one item exists.
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null) {
                editText.setText(text.toString());
            }
        } else {
            Toast.makeText(context, "剪贴板没有任何内容", Toast.LENGTH_SHORT).show();
        }
    }
}
