/*
 * The listener holds the list and the position of the stored widget the user picked. onClick
 * deletes the current widget's rows, hands the picked widget the current home-screen id, saves it,
 * redraws and closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.List;

/**
 * The restore dialog's "确认": the stored widget's configuration takes the place of the widget on
 * the home screen that opened this screen (whose own new configuration is deleted), the widget is
 * redrawn and the screen closes.
 */
public class RestoreConfirmListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;
    public final List<AppWidget> widgets;
    public final int position;

    public RestoreConfirmListener(ResumeWidgetActivity activity, List<AppWidget> widgets, int position) {
        this.activity = activity;
        this.widgets = widgets;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppWidget restored = widgets.get(position);
        // Looked up again with eager loading (true), so its style and feature come with it and can
        // be deleted too.
        AppWidget current = LitePal.find(AppWidget.class, activity.widget.getId(), true);
        if (current != null) {
            // Style and feature go before the widget row, each only when present, so a widget
            // without one still has its own row deleted.
            if (current.getWidgetStyle() != null) LitePal.delete(WidgetStyle.class, current.getWidgetStyle().getId());
            if (current.getWidgetFeature() != null) LitePal.delete(WidgetFeature.class, current.getWidgetFeature().getId());
            LitePal.delete(AppWidget.class, current.getId());
        }
        // Taking over the home-screen appWidgetId makes the restored configuration drive the
        // widget that opened this screen.
        restored.setAppWidgetId(activity.widget.getAppWidgetId());
        // The existing restored row is updated in place by its id rather than saved as a new row.
        restored.update(restored.getId());
        dialog.dismiss();
        // The redraw uses the restored widget, which now carries the home-screen id.
        FrameWorkWidget.refreshWidget(restored);
        activity.finish();
    }
}
