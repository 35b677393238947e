/*
 * Adapter behind a widget's collection view. The constructor and each onDataSetChanged look up the
 * AppWidget row again. Subclasses fill items in loadData, and getViewAt builds one new row view
 * per position. Every row is one view type, and its position serves as its id.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one list widget for the launcher. The bind intent names the widget by its database
 * id in its data URI (WidgetRemoteViews.setRemoteAdapter); each data change reads the widget row
 * again and then the subclass's items (loadData); row i is a new row view (newRow) showing item i.
 */
public abstract class BaseRemoteViewsFactory<T> implements RemoteViewsService.RemoteViewsFactory {

    public Intent intent;
    public AppWidget appWidget;
    public List<T> items = new ArrayList<>();

    public BaseRemoteViewsFactory(Intent intent) {
        this.intent = intent;
        loadWidget();
    }

    /**
     * The widget row named by the bind intent's data URI; null when there is none.
     */
    public void loadWidget() {
        Uri data = intent.getData();
        // With no data URI, appWidget keeps what it held before, which is null on the first load.
        if (data == null) {
            return;
        }
        try {
            // The eager flag makes LitePal return the row with its associated rows filled.
            appWidget = LitePal.find(AppWidget.class, Long.parseLong(data.getSchemeSpecificPart()), true);
        } catch (NumberFormatException e) {
            // A non-numeric id clears appWidget, and onDataSetChanged then skips loadData.
            appWidget = null;
        }
    }

    /**
     * Loads the items the rows show; runs with appWidget set.
     */
    public abstract void loadData();

    /**
     * A new row view for appWidget, not yet built.
     */
    public abstract BaseWidgetItemView<T> newRow();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        BaseWidgetItemView<T> view = newRow();
        // Each position gets a new view, given its item before build. position must be below
        // items.size(), which getCount reports.
        view.itemData = items.get(position);
        return view.build();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        loadWidget();
        // Without a widget row this method leaves items untouched.
        if (appWidget != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the launcher show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Positions are not tied to items across reloads, so ids are reported as unstable.
        return false;
    }
}
