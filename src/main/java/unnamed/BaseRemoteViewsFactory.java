package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.litepal.LitePal;

/**
 * The rows of one list widget for the launcher. The bind intent names the widget by its database
 * id in its data URI (WidgetRemoteViews.setRemoteAdapter); each data change reads the widget row
 * again and then the subclass's items (loadData).
 */
public abstract class BaseRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public Intent intent;
    public AppWidget appWidget;

    public BaseRemoteViewsFactory(Intent intent) {
        this.intent = intent;
        loadWidget();
    }

    /**
     * The widget row named by the bind intent's data URI; null when there is none.
     */
    public void loadWidget() {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        try {
            appWidget = LitePal.find(AppWidget.class, Long.parseLong(data.getSchemeSpecificPart()), true);
        } catch (NumberFormatException e) {
            appWidget = null;
        }
    }

    /**
     * Loads the items the rows show; runs with appWidget set.
     */
    public abstract void loadData();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        loadWidget();
        if (appWidget != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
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
        return false;
    }
}
