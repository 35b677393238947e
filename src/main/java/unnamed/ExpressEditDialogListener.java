/*
 * Handles the edit dialog's callbacks for the ExpressItem held by the activity: it fills the two
 * fields, deletes or saves the row, copies the number, and ends the activity when the dialog
 * closes. Both the delete and save paths refresh the express-list widgets so they reflect the
 * database.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.ExpressEditActivity;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

public class ExpressEditDialogListener implements DialogBuilder.Listener
{
	public final ExpressEditActivity activity;

	public ExpressEditDialogListener(ExpressEditActivity activity)
	{
		this.activity = activity;
	}

	public void fillFields(EditText editText, EditText editText2)
	{
		// The first field holds the remark and the second holds the number; onSave reads them in
		// the same order.
		editText.setText(activity.expressItem.getRemark());
		editText2.setText(activity.expressItem.getNum());
	}

	@Override
	public void onDelete(AlertDialogBuilder dialog, EditText editText, EditText editText2)
	{
		// The row is removed by id; the in-memory item on the activity is left as it is.
		LitePal.delete(ExpressItem.class, activity.expressItem.getId());
		FrameWorkWidget.refreshWidgets(RemoteCardType.EXPRESS_LIST.typeId);
		dialog.dismiss();
	}

	@Override
	public void onCopy(AlertDialogBuilder dialog, EditText editText, EditText editText2)
	{
		PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.O0(activity.expressItem.getNum());
		activity.showMessage(StringTable.decodeString(45));
	}

	@Override
	public void onSave(AlertDialogBuilder dialog, EditText editText, EditText editText2)
	{
		String remark = editText.getText().toString();
		String num = editText2.getText().toString();
		// An empty number shows a message and returns before any write, so the dialog stays open.
		// An empty remark is accepted.
		if (TextUtils.isEmpty(num))
		{
			activity.showMessage(StringTable.decodeString(44));
			return;
		}
		// The setters chain, and update writes the changed fields to the row with the item's id.
		activity.expressItem.setRemark(remark)
				.setNum(num)
				.update(activity.expressItem.getId());
		FrameWorkWidget.refreshWidgets(RemoteCardType.EXPRESS_LIST.typeId);
		dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		// Any dismissal of the dialog finishes the activity, whether after a save, after a delete,
		// or without either.
		activity.finish();
	}
}
