/*
 * Previews the RSS list widget through ListConfig: the sample's chat content becomes RSS订阅, three
 * made-up entries fill the list, and real widgets load their stored entries through RSSDataLoader,
 * the same loader RSSCardConfig uses.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of RSS: the feed list with sample entries, or a widget with its stored entries (RSSDataLoader).
 */
public class RSSConfig extends ListConfig<RSSItem> {

    public RSSConfig() {
        super(R.id.scvHotWords);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetFeature().setChatContent("RSS订阅");
    }

    @Override
    public List<RSSItem> sampleItems() {
        List<RSSItem> items = new ArrayList<>();
        // Sample entries appear in the order added here; the newest-first sort in RSSDataLoader
        // applies only to stored entries.
        items.add(new RSSItem().setTitle("在家也能做的十道快手菜").setRssTitle("下厨房"));
        items.add(new RSSItem().setTitle("今年最值得期待的五部电影").setRssTitle("豆瓣电影"));
        items.add(new RSSItem().setTitle("一周科技新闻回顾").setRssTitle("科技日报"));
        return items;
    }

    @Override
    public BaseRemoteViewsFactory<RSSItem> newLoader(Intent intent) {
        return new RSSDataLoader(intent);
    }
}
