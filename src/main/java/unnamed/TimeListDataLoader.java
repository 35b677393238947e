package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One TimeItemRemoteViews row per countdown entry.
 */
public class TimeListDataLoader extends BaseRemoteViewsFactory {

    public List<TimeListItem> items = new ArrayList<>();

    public TimeListDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        items = TimeListParser.parseItems(appWidget.getWidgetFeature());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        TimeItemRemoteViews view = new TimeItemRemoteViews(App.context, appWidget);
        view.itemData = items.get(position);
        return view.build();
    }
}
