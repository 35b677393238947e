/*
 * Inflates the title and date view, shows the dialog, and then rewires the buttons. Confirm and
 * cancel call the ButtonListener with the dialog, the title field and the chosen time. The neutral
 * button and the date text open a date picker, whose pick updates time and the shown date. The
 * static helpers format a date and pick a day.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;

/**
 * The add-countdown dialog: a title field and a date (today until one is picked). Its positive
 * and negative buttons go to the listener with the title field and the date, and do not close the
 * dialog by themselves; the neutral button picks the date.
 */
public class TimeListAddDialogHelper extends AlertDialogBuilder.Builder {
    public final Activity activity;
    /**
     * Must be set before showDialog, because it becomes the dismiss listener and the positive and
     * negative buttons call it.
     */
    public ButtonListener timeListAddDialogListener;
    /**
     * Starts at the time the helper is made. Set it before showDialog to open on another date.
     */
    public long time = System.currentTimeMillis();

    public TimeListAddDialogHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public AlertDialogBuilder showDialog() {
        View contentView = View.inflate(activity, R.layout.dialog_time_list, null);
        final EditText titleInput = contentView.findViewById(R.id.time_title_et);
        final TextView dateText = contentView.findViewById(R.id.time_date_tv);
        showDate(dateText, time);
        params.mView = contentView;
        params.mOnDismissListener = timeListAddDialogListener;
        final AlertDialogBuilder dialog = show();
        // The lambdas read time when tapped, so a date picked after showing is the one onConfirm
        // and onCancel receive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> timeListAddDialogListener.onConfirm(dialog, titleInput, time));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> timeListAddDialogListener.onCancel(dialog, titleInput, time));
        // One handler is shared by the neutral button and the date text. It opens the picker on
        // the current time and stores and shows the picked day.
        View.OnClickListener pickDate = v -> pickDate(activity, time, picked -> {
            time = picked;
            showDate(dateText, picked);
        });
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(pickDate);
        dateText.setOnClickListener(pickDate);
        return dialog;
    }

    public static void showDate(TextView dateText, long time) {
        dateText.setText(DateUtils.formatDateTime(dateText.getContext(), time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

    /**
     * Opens a date picker on the day of time and hands the picked day (its start) to the callback.
     */
    public static void pickDate(Activity activity, long time, DatePicked callback) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes the hour, minute, second and millisecond, so picking 5 March gives
            // the start of that day in the default time zone. The month is zero-based in both the
            // picker and Calendar.
            picked.clear();
            picked.set(year, month, day);
            callback.onDatePicked(picked.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface DatePicked {
        void onDatePicked(long time);
    }

    public interface ButtonListener extends DialogInterface.OnDismissListener {
        void onConfirm(AlertDialogBuilder dialog, EditText etInput, long time);

        void onCancel(AlertDialogBuilder dialog, EditText etInput, long time);
    }
}
