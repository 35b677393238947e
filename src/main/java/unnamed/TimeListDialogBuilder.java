/*
 * Builds and shows the countdown edit dialog on top of AlertDialogBuilder. The caller creates the
 * builder, sets helper and target, fills contentView, and only then calls show(). show() applies
 * the builder's params to the dialog made in the constructor and shows it. After that it attaches
 * its own button listeners, so each tap goes to the helper or to the date picker. A picked date is
 * written back into target, which the later update or delete taps read.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * The edit-countdown dialog. The dialog and its content view (a title field and the date) exist
 * from construction, so a helper can fill them before show(). The positive button updates, the
 * negative one deletes (both through the helper, which closes the dialog), the neutral one picks
 * another date.
 */
public class TimeListDialogBuilder extends AlertDialogBuilder.Builder {
    public final Activity activity;
    public final AlertDialogBuilder dialog;
    public final View contentView;
    /**
     * Gets the update and delete taps and the dismiss event. It must be set before show(), because
     * show passes it as the dismiss listener and the button lambdas call it.
     */
    public Listener helper;
    /**
     * The date the countdown counts to.
     */
    public long target;

    public TimeListDialogBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
        dialog = new AlertDialogBuilder(activity);
        contentView = View.inflate(activity, R.layout.dialog_time_list, null);
    }

    @Override
    public AlertDialogBuilder show() {
        final EditText titleInput = contentView.findViewById(R.id.time_title_et);
        final TextView dateText = contentView.findViewById(R.id.time_date_tv);
        params.mView = contentView;
        params.mOnDismissListener = helper;
        params.apply(dialog);
        dialog.show();
        // The lambdas read the target field when tapped, not when attached, so a date picked in
        // the meantime is the one passed to the helper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> helper.onUpdateConfirmed(dialog, titleInput, target));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> helper.onDeleteConfirmed(dialog, titleInput, target));
        // Shared by the neutral button and the date text. The picker opens at the current target;
        // a pick stores the new value and shows it in dateText.
        View.OnClickListener pickDate = v -> TimeListAddDialogHelper.pickDate(activity, target, picked -> {
            target = picked;
            TimeListAddDialogHelper.showDate(dateText, picked);
        });
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(pickDate);
        dateText.setOnClickListener(pickDate);
        return dialog;
    }

    public interface Listener extends DialogInterface.OnDismissListener {
        void onDeleteConfirmed(AlertDialogBuilder dialog, EditText timeName, long time);

        void onUpdateConfirmed(AlertDialogBuilder dialog, EditText timeName, long time);
    }
}
