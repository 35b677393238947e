/*
 * Handles a stored widget's delete button in the restore dialog: the style and feature rows go
 * first, then the widget row, and after the dialog closes ResumeWidgetActivity.reloadWidgets
 * rebuilds the list.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import org.litepal.LitePal;

import java.util.List;

/** The restore dialog's "删除": deletes the stored widget with its style and feature, then reloads the list. */
public class RestoreDeleteListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;
    public final List<AppWidget> widgets;
    public final int position;

    public RestoreDeleteListener(ResumeWidgetActivity activity, List<AppWidget> widgets, int position) {
        this.activity = activity;
        this.widgets = widgets;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The widget is taken from the list the dialog was opened for, so position must still
        // index that same list.
        AppWidget widget = widgets.get(position);
        // Each linked row is deleted only when present, so a widget missing its style or feature
        // still has its own row deleted.
        if (widget.getWidgetStyle() != null) LitePal.delete(WidgetStyle.class, widget.getWidgetStyle().getId());
        if (widget.getWidgetFeature() != null) LitePal.delete(WidgetFeature.class, widget.getWidgetFeature().getId());
        LitePal.delete(AppWidget.class, widget.getId());
        dialog.dismiss();
        // The list is rebuilt by reloadWidgets rather than by removing the entry from widgets
        // here.
        ResumeWidgetActivity.reloadWidgets(activity);
    }
}
