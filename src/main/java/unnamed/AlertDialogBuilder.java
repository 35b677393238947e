/*
 * Only setMessage is offered as a setter. Any other setting is written into the public params
 * before create or show.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog. It is made by its Builder, which fills it from the builder's params.
 */
public class AlertDialogBuilder extends AlertDialog {

    protected AlertDialogBuilder(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        public final AlertController.AlertParams params = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageId) {
            // The text is resolved at once through the builder's context, so styled resource text
            // keeps its spans.
            params.mMessage = context.getText(messageId);
            return this;
        }

        /**
         * Builds the dialog from params as they are now, without showing it.
         */
        public AlertDialogBuilder create() {
            AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            params.apply(dialog);
            return dialog;
        }

        /**
         * Each call builds a new dialog, so calling show twice opens two dialogs.
         */
        public AlertDialogBuilder show() {
            AlertDialogBuilder dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
