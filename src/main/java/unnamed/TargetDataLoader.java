/*
 * Feeds the goal list widget. loadData() replaces items with the goals whose guid matches the
 * feature's targetId, and newRow() makes a TargetItemView for each. The static loadData can also
 * be called on its own with a feature.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * One TargetItemView row per goal of the widget (TargetItem.guid is the feature's targetId).
 */
public class TargetDataLoader extends BaseRemoteViewsFactory<TargetData> {

    public TargetDataLoader(Intent intent) {
        super(intent);
    }

    /**
     * The feature's goals, oldest first, each with its progress entries.
     */
    public static List<TargetData> loadData(WidgetFeature feature) {
        // targetId is turned into a string to match the guid column. With no matching goals the
        // list is empty, so no rows are shown.
        List<TargetItem> targetItems = LitePal.where("guid = ?", String.valueOf(feature.getTargetId()))
                .order("createtime asc").find(TargetItem.class);
        List<TargetData> list = new ArrayList<>();
        for (TargetItem targetItem : targetItems) {
            TargetData targetData = new TargetData();
            targetData.setTargetItem(targetItem);
            // Loads the goal's progress entries. TargetItemView then uses their sum as the current
            // count.
            targetData.setTargetItemLogList();
            list.add(targetData);
        }
        return list;
    }

    @Override
    public void loadData() {
        items = loadData(appWidget.getWidgetFeature());
    }

    @Override
    public TargetItemView newRow() {
        // Every row gets the same appWidget, whose style sets its colours.
        return new TargetItemView(App.context, appWidget);
    }
}
