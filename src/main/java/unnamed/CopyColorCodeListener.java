/*
 * Copies the activity's current color code to the system clipboard when the dialog button is
 * pressed, then shows a short toast naming the copied code.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.App;

/**
 * 复制颜色代码
 */
public class CopyColorCodeListener implements DialogInterface.OnClickListener {

    public final ColorPickerActivity activity;

    public CopyColorCodeListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager cmb = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is read from the activity at click time, so the latest value is the one copied
        // and shown.
        cmb.setPrimaryClip(ClipData.newPlainText("text", activity.colorCode));
        Toast.makeText(App.context, StringUtils.newBuilder("已复制颜色代码：").append(activity.colorCode).toString(), Toast.LENGTH_SHORT).show();
    }
}
