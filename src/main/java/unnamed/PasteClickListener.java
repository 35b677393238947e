/*
 * On click, reads the first clipboard item's text and puts it, trimmed, into whichever of the
 * holder's edit fields currently has focus.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.App;

public class PasteClickListener implements View.OnClickListener{
    public final ItemSource holder;

    public PasteClickListener(ItemSource holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v){
        EditText[] editTexts = holder.editTexts;

        ClipboardManager clipboard = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        //剪贴板
        ClipData clip = clipboard.getPrimaryClip();
        //是否有数据
        if (clip != null && clip.getItemCount() > 0) {
            //获取剪贴板的文本
            CharSequence text = clip.getItemAt(0).getText();
            // A clip whose first item has no text does nothing and shows no toast.
            if (text != null) {
                String tempResult = text.toString();
                // If no field has focus, the text is silently dropped.
                for (EditText edit : editTexts) {
                    if (edit.isFocused()) {
                        edit.setText(tempResult.trim());
                    }
                }
            }
        } else {
            // This toast appears only when the clipboard has no clip or the clip is empty.
            Toast.makeText(App.context, "剪贴板没有任何内容", Toast.LENGTH_SHORT).show();
        }

    }
}
