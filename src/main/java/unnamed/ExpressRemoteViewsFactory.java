package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Supplies one list row per stored ExpressItem to a collection widget.
 */
public class ExpressRemoteViewsFactory extends BaseRemoteViewsFactory {

    public List<ExpressItem> expressItems = new ArrayList<>();

    public ExpressRemoteViewsFactory(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        appWidget.getWidgetFeature();
        // getCount and getViewAt both index this list, so it must be loaded before they run.
        expressItems = LitePal.findAll(ExpressItem.class);
    }

    @Override
    public int getCount() {
        return expressItems.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {
        // A new view is built for each row, carrying that row's item.
        ExpressWidget expressWidget = new ExpressWidget(App.context, appWidget);
        expressWidget.itemData = expressItems.get(i);
        return expressWidget.build();
    }
}
