/*
 * Builder that wraps its single EditText in a padded FrameLayout at show() time. It sends all
 * three buttons and the dismissal to an InputCallback. Callers create it, fill editText, set
 * callback and call initInput themselves, then call show(). Without a callback, the buttons keep
 * the builder's own handling and no dismiss listener is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An alert dialog holding one text field. Its buttons go to the callback with the dialog and the
 * field, and do not close the dialog by themselves: the callback dismisses it when it is done.
 */
public class DialogBuilder2 extends AlertDialogBuilder.Builder {
    /**
     * Made with the builder, so callers can fill it before show().
     */
    public final EditText editText;
    public InputCallback callback;

    public DialogBuilder2(Context context) {
        super(context);
        editText = new EditText(context);
    }

    @Override
    public AlertDialogBuilder show() {
        Context context = editText.getContext();
        // This is 20 dp converted to pixels; e.g. at density 2.0 it gives 40 px of padding on the
        // left and right.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        FrameLayout container = new FrameLayout(context);
        container.setPadding(padding, 0, padding, 0);
        container.addView(editText);
        params.mView = container;
        // The callback is also the dismiss listener, so onDismiss runs however the dialog closes.
        if (callback != null) {
            params.mOnDismissListener = callback;
        }
        final AlertDialogBuilder dialog = super.show();
        if (callback != null) {
            // Replaces the buttons' own handling, which would close the dialog on every click.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    v -> callback.onPositiveClick(dialog, editText));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                    v -> callback.onNegativeClick(dialog, editText));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
                    v -> callback.onNeutralClick(dialog, editText));
        }
        return dialog;
    }

    /**
     * onPositiveClick is the only method without a default, so an implementation needs just that
     * one method.
     */
    public interface InputCallback extends DialogInterface.OnDismissListener {
        /**
         * Fills or sets up the text field. Callers call it themselves before show().
         */
        default void initInput(EditText editText) {
        }

        void onPositiveClick(AlertDialogBuilder dialog, EditText editText);

        /** By default the negative button closes the dialog. */
        default void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
            dialog.dismiss();
        }

        /**
         * Unless overridden, the neutral button does nothing and the dialog stays open.
         */
        default void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        }

        @Override
        default void onDismiss(DialogInterface dialog) {
        }
    }
}
