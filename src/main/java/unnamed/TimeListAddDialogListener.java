/*
 * Handles the buttons of the add dialog for a time list. Confirm stores a new entry and refreshes
 * time-list widgets, cancel only closes the dialog, and dismissal finishes the hosting activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.TimeListAddActivity;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class TimeListAddDialogListener implements TimeListAddDialogHelper.ButtonListener {
	public final TimeListAddActivity activity;

	public TimeListAddDialogListener(TimeListAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(AlertDialogBuilder dialog, EditText etInput, long time) {
		final TimeListItem item = new TimeListItem();
		// The input text is saved as the title without any check, so an empty field gives an empty
		// title; time becomes the target.
		item.setTitle(etInput.getText().toString())
			.setTarget(time)
			.save();
		FrameWorkWidget.refreshWidgets(RemoteCardType.TIME_LIST.typeId);
		dialog.dismiss();
	}

	@Override
	public void onCancel(AlertDialogBuilder dialog, EditText etInput, long time) {
		dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Both buttons dismiss the dialog, and this dismissal callback then ends the activity.
		activity.finish();
	}
}
