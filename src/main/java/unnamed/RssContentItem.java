/*
 * Binds the item_rss_content_item layout and its toggle group to the feature's rssContentShow
 * getter and setter; ToggleGroupItem does the reading, writing and selection.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether RSS rows show their summary (WidgetFeature.rssContentShow).
 */
public class RssContentItem extends ToggleGroupItem {
    public RssContentItem(PageItem.TabContainer container) {
        super(container, R.layout.item_rss_content_item, R.id.rss_content_item_group, "0",
                featureField(WidgetFeature::getRssContentShow, WidgetFeature::setRssContentShow));
    }
}
