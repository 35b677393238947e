/*
 * Click listener for one row of a template list; it opens the restore dialog for that row's
 * position.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;

public class WidgetResumeClickListener implements View.OnClickListener {
	public final int position;
	public final TemplateAdapter owner;

	public WidgetResumeClickListener(TemplateAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The owner's callback must be a ResumeItemCallback, or this cast throws
		// ClassCastException.
		ResumeItemCallback callback = (ResumeItemCallback) owner.callback;
		ResumeWidgetActivity.showRestoreDialog(callback.activity, callback.item, this.position);
	}
}
