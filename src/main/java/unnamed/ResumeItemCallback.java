/*
 * Holds the restore screen and the widgets listed in it, both fixed when the callback is made, so
 * a tapped row can reach them when TemplateAdapter calls back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.List;

/**
 * The restore list's callback: the screen and the listed widgets, for the restore dialog of a
 * tapped row.
 */
public class ResumeItemCallback implements TemplateAdapter.Callback {
    public final ResumeWidgetActivity activity;
    public final List<AppWidget> item;

    public ResumeItemCallback(ResumeWidgetActivity activity, List<AppWidget> item) {
        this.activity = activity;
        this.item = item;
    }
}
