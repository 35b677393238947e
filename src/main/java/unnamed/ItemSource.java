/*
 * Builds and shows the RSS sources dialog. show() reads the stored link string of the widget being
 * designed, splits it into at most three address fields, and opens an AlertDialog. The save and
 * paste buttons get their own click listeners once the dialog is showing. The fields and the
 * dialog are kept on this object, which is what those listeners receive, and a dismiss listener is
 * attached before show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The RSS sources dialog: three address fields filled from the stored links
 * (WidgetFeature.rssLink, joined with "/#,,#/"), a paste button for the focused field and a save
 * button that checks and stores them.
 */
public class ItemSource {
    public final Callback holder;
    public Dialog dialog;
    /**
     * Filled anew by every show(), always three fields in top-to-bottom order; null until the
     * first show().
     */
    public EditText[] editTexts;

    /** What the dialog was opened for. */
    public interface Callback {
    }

    public ItemSource(Callback holder) {
        this.holder = holder;
    }

    public void show(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, 20);
        layout.setPadding(padding, 0, padding, 0);
        String links = WidgetDesignActivity.appWidget.getWidgetFeature().getRssLink();
        // Null or empty means no stored links. String.split drops trailing empty entries, so
        // "a/#,,#/" gives one entry, while "a/#,,#//#,,#/c" gives three with an empty middle one.
        String[] stored = links == null || links.isEmpty() ? new String[0] : links.split("/#,,#/");
        editTexts = new EditText[3];
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i] = new EditText(context);
            editTexts[i].setSingleLine();
            editTexts[i].setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            editTexts[i].setHint("RSS数据源地址" + (i + 1));
            // Stored entries beyond the third are not shown.
            if (i < stored.length) editTexts[i].setText(stored[i]);
            layout.addView(editTexts[i]);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("RSS数据源")
                .setView(layout)
                .setPositiveButton("保存", null)
                .setNeutralButton("粘贴", null)
                .setNegativeButton("取消", null)
                .create();
        alertDialog.setOnDismissListener(new DialogDismissListener(this));
        // Kept before show() so the listeners, which get this object, can reach the open dialog.
        dialog = alertDialog;
        alertDialog.show();
        // Set after show() so a failed check keeps the dialog open.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RssSaveClickListener(this));
        // getButton only returns the buttons once the dialog is showing, which is why both
        // listeners are set after show(). Replacing the paste button's handler likewise keeps the
        // dialog open after pasting.
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new PasteClickListener(this));
    }
}
