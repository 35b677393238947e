/*
 * call builds the RemoteViews for the widget being designed, and onStart and onFinish wrap it: the
 * progress bar shows first, and on finish the old preview is removed and the built views are
 * inflated into the container. onError only hides the progress bar.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Rebuilds the editor's live preview: the widget's RemoteViews are made off the main thread and
 * applied into the editor's preview container.
 */
public class ReloadTask implements CallbackAsyncTask.Callback<Object, RemoteViews> {
    public final WidgetDesignActivity activity;

    public ReloadTask(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public RemoteViews call(Object... objects) {
        // A preview that cannot be built is null; onError then only hides the progress bar.
        try {
            return FrameWorkWidget.getWidgetView(activity, WidgetDesignActivity.appWidget).build();
        } catch (RuntimeException | LinkageError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onStart() {
        activity.progressBar.show();
    }

    @Override
    public void onFinish(RemoteViews remoteViews) {
        activity.progressBar.hide();
        // Clearing first keeps a single preview in the container however often the preview
        // reloads.
        activity.container.removeAllViews();
        // apply inflates the RemoteViews against the activity, with the container as parent.
        activity.container.addView(remoteViews.apply(activity, activity.container));
    }

    @Override
    public void onError(Exception e) {
        activity.progressBar.hide();
    }
}
