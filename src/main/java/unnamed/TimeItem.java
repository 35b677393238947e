/*
 * Binds the item_time_item layout and its toggle group to the feature's timeShow getter and
 * setter; ToggleGroupItem does the reading, writing and selection.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether the express chip shows the last update time (WidgetFeature.timeShow).
 */
public class TimeItem extends ToggleGroupItem {
    public TimeItem(PageItem.TabContainer container) {
        super(container, R.layout.item_time_item, R.id.time_item_group, "0",
                featureField(WidgetFeature::getTimeShow, WidgetFeature::setTimeShow));
    }
}
