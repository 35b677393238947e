/*
 * Binds the item_rss_date_item layout and its toggle group to the feature's rssDateShow getter and
 * setter; ToggleGroupItem does the reading, writing and selection.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether RSS rows show their date (WidgetFeature.rssDateShow).
 */
public class RssDateItem extends ToggleGroupItem {
    public RssDateItem(PageItem.TabContainer container) {
        super(container, R.layout.item_rss_date_item, R.id.rss_date_item_group, "0",
                featureField(WidgetFeature::getRssDateShow, WidgetFeature::setRssDateShow));
    }
}
