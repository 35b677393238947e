package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing whether the Weibo hot list joins the RSS feeds (WidgetFeature.hotWeiboShow).
 */
public class HotWeiboItem extends ToggleGroupItem {
    /**
     * Toggle row that reads and writes WidgetFeature.hotWeiboShow through the getter and setter
     * given to featureField, with its own layout and button group and "0" passed along.
     */
    public HotWeiboItem(PageItem.TabContainer container) {
        super(container, R.layout.item_hot_weibo_item, R.id.hot_weibo_item_group, "0",
                featureField(WidgetFeature::getHotWeiboShow, WidgetFeature::setHotWeiboShow));
    }
}
