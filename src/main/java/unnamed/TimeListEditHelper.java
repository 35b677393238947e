/*
 * Handles dialog callbacks for editing the single TimeListItem held by the activity. bindTimeText
 * fills the title field and date text from that item. Delete and update each write the item
 * through LitePal, refresh every time-list widget so it shows the change, and dismiss the dialog.
 * onDismiss finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.TimeListEditActivity;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

public class TimeListEditHelper implements TimeListDialogBuilder.Listener {
    public final TimeListEditActivity activity;

    public TimeListEditHelper(TimeListEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the dialog's title field and date (R.id.time_title_et, R.id.time_date_tv) from the
     * item.
     */
    public void bindDialog(AlertDialogBuilder dialog, View contentView) {
        bindTimeText(contentView.findViewById(R.id.time_title_et), contentView.findViewById(R.id.time_date_tv));
    }

    public void bindTimeText(EditText timeName, TextView timeText) {
        TimeListItem item = activity.timeListItem;
        timeName.setText(item.getTitle());
        // The date text is a StringTable prefix followed by the target date formatted with year
        // and no time of day.
        timeText.setText(StringTable.decodeString(43)
                + DateUtils.formatDateTime(activity, item.getTarget(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

    @Override
    public void onDeleteConfirmed(AlertDialogBuilder dialog, EditText timeName, final long time) {
        // Removes the row by the item's id; the in-memory item object is left as is.
        LitePal.delete(TimeListItem.class, activity.timeListItem.getId());
        // Refresh happens after the database write, so widgets redraw from current data.
        FrameWorkWidget.refreshWidgets(RemoteCardType.TIME_LIST.typeId);
        dialog.dismiss();
    }

    @Override
    public void onUpdateConfirmed(AlertDialogBuilder dialog, EditText timeName, final long time) {
        // The setters are chained on the item; update(id) then writes the new title and target to
        // the row with that id.
        activity.timeListItem
                .setTitle(timeName.getText().toString())
                .setTarget(time)
                .update(activity.timeListItem.getId());
        FrameWorkWidget.refreshWidgets(RemoteCardType.TIME_LIST.typeId);
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Finishing here means the edit screen closes whenever its dialog is dismissed.
        activity.finish();
    }

}
