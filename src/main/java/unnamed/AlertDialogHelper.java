/*
 * The activity also serves as the builder's Context, so dialogs take its theme. The field keeps it
 * typed as an Activity.
 */
package unnamed;

import android.app.Activity;

/**
 * An alert dialog builder that keeps the activity it belongs to, so a button's listener can end
 * that activity (see CloseDialogListener).
 */
public class AlertDialogHelper extends AlertDialogBuilder.Builder {
    public final Activity activity;

    public AlertDialogHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
