/*
 * Binds the item_rss_title_item layout and its toggle group to the feature's rssTitleShow getter
 * and setter; ToggleGroupItem does the reading, writing and selection.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether the RSS widget shows its title (WidgetFeature.rssTitleShow).
 */
public class RssTitleItem extends ToggleGroupItem {
    public RssTitleItem(PageItem.TabContainer container) {
        super(container, R.layout.item_rss_title_item, R.id.rss_title_item_group, "0",
                featureField(WidgetFeature::getRssTitleShow, WidgetFeature::setRssTitleShow));
    }
}
