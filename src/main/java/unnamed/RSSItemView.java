/*
 * Binds one RSSItem into the widget_item_rss row: updateContent sets both texts in the widget's
 * font colour and attaches the entry's link as the click extra, which the click handlers read
 * back. A double tap opens that link in RssWebActivity, a single tap opens the widget's editor,
 * and a long press does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.RssWebActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * One feed entry: its title and its feed's title. A tap opens the entry's link in the reader.
 */
public class RSSItemView extends BaseWidgetItemView<RSSItem> {

    public RSSItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_rss);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.rss_item_title, itemData.getTitle());
        setTextViewText(R.id.rss_item_source, itemData.getRssTitle());
        setTextColorFromHex(R.id.rss_item_title, style.getFontColor());
        setTextColorFromHex(R.id.rss_item_source, style.getFontColor());
        // The link travels in the intent under RSS_ITEM_LINK, the key onItemDoubleClick reads;
        // renaming one side means renaming the other.
        setClickIntent(R.id.rss_item_root, new Intent().putExtra("RSS_ITEM_LINK", itemData.getLink()));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        RssWebActivity.launch(widget, intent.getStringExtra("RSS_ITEM_LINK"));
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
    }
}
