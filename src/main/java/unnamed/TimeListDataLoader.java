/*
 * Supplies the countdown list widget's rows. loadData fills the inherited items from
 * TimeListParser, and newRow gives the row object that the base factory binds to each item.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;

/**
 * One TimeItemRemoteViews row per countdown entry.
 */
public class TimeListDataLoader extends BaseRemoteViewsFactory<TimeListItem> {

    public TimeListDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        // The widget's feature is passed along, but the list comes back the same for every widget.
        items = TimeListParser.parseItems(appWidget.getWidgetFeature());
    }

    @Override
    public TimeItemRemoteViews newRow() {
        return new TimeItemRemoteViews(App.context, appWidget);
    }
}
