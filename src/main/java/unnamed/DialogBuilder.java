/*
 * Builder for the remark-and-number dialog. The constructor inflates the layout and looks up both
 * fields. show() puts that layout and clickListener into the params, shows the dialog, then
 * replaces the three button handlers so each passes the dialog and both fields to clickListener.
 * clickListener must be set before show(), or the dismiss listener stays null.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

/**
 * An alert dialog with two fields: a remark (nameEditText) and a number (valueEditText). The
 * fields exist from construction, so a listener can fill them before show(). The three buttons go
 * to the clickListener and do not close the dialog by themselves.
 */
public class DialogBuilder extends AlertDialogBuilder.Builder {
    public final View contentView;
    public final EditText nameEditText;
    public final EditText valueEditText;
    public Listener clickListener;

    public DialogBuilder(Activity activity) {
        super(activity);
        contentView = View.inflate(activity, R.layout.dialog_express, null);
        nameEditText = contentView.findViewById(R.id.express_remark_et);
        valueEditText = contentView.findViewById(R.id.express_num_et);
    }

    @Override
    public AlertDialogBuilder show() {
        params.mView = contentView;
        params.mOnDismissListener = clickListener;
        final AlertDialogBuilder dialog = super.show();
        // The buttons exist only after super.show() has created the dialog, so their handlers can
        // be replaced only here, afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> clickListener.onSave(dialog, nameEditText, valueEditText));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> clickListener.onDelete(dialog, nameEditText, valueEditText));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
                v -> clickListener.onCopy(dialog, nameEditText, valueEditText));
        return dialog;
    }

    /**
     * Because the listener is also the dismiss listener, one object handles the buttons and the
     * closing. Each callback gets the remark field first, then the number field.
     */
    public interface Listener extends DialogInterface.OnDismissListener {
        void onSave(AlertDialogBuilder dialog, EditText editText, EditText editText2);

        void onDelete(AlertDialogBuilder dialog, EditText editText, EditText editText2);

        void onCopy(AlertDialogBuilder dialog, EditText editText, EditText editText2);
    }
}
