/*
 * Supplies the RSS card's preview through ListConfig: setSample gives the sample a white bubble
 * and a dark font colour, sampleItems returns two made-up entries, and newLoader returns the same
 * RSSDataLoader that reads stored entries for a real widget.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of RSS_CARD: the feed card with sample entries, or a widget with its stored entries (RSSDataLoader).
 */
public class RSSCardConfig extends ListConfig<RSSItem> {

    public RSSCardConfig() {
        super(R.id.lvRssCard);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetStyle().setBubbleColor("#ffffff");
        widget.getWidgetStyle().setFontColor("#37474f");
    }

    @Override
    public List<RSSItem> sampleItems() {
        List<RSSItem> items = new ArrayList<>();
        // Sample entries carry only a title and a feed title, the two texts RSSItemView shows; no
        // link is set.
        items.add(new RSSItem().setTitle("秋天第一杯奶茶的正确打开方式").setRssTitle("生活志"));
        items.add(new RSSItem().setTitle("三分钟读懂本周财经要闻").setRssTitle("财经周刊"));
        return items;
    }

    @Override
    public BaseRemoteViewsFactory<RSSItem> newLoader(Intent intent) {
        return new RSSDataLoader(intent);
    }
}
