/*
 * Supplies rows for a collection widget. loadData replaces items with every stored ExpressItem
 * row, and newRow builds an ExpressWidget bound to this factory's appWidget.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;

import org.litepal.LitePal;

public class ExpressRemoteViewsFactory extends BaseRemoteViewsFactory<ExpressItem> {

    public ExpressRemoteViewsFactory(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        appWidget.getWidgetFeature();
        items = LitePal.findAll(ExpressItem.class);
    }

    @Override
    public ExpressWidget newRow() {
        return new ExpressWidget(App.context, appWidget);
    }
}
