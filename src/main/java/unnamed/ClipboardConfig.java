/*
 * Supplies the clipboard list preview. The list view id goes to the ListConfig base, and setSample
 * sets the list title. sampleItems builds two snippets for a sample preview, while loadItems and
 * newLoader send stored data through ClipboardDataLoader.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of CLIPBOARD: the list with sample snippets, or a widget with its stored ones (ClipboardDataLoader).
 */
public class ClipboardConfig extends ListConfig<ClipboardItem> {

    public ClipboardConfig() {
        super(R.id.lvClipboard);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetFeature().setClipboardTitle("粘贴板");
    }

    @Override
    public List<ClipboardItem> sampleItems() {
        List<ClipboardItem> items = new ArrayList<>();
        // These items are not saved here and get only a title.
        for (String title : new String[]{"取件码 3-2-1108", "家里的无线网密码 12345678"}) {
            ClipboardItem item = new ClipboardItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }

    /**
     * All the widget's snippets, with no listSize limit.
     */
    @Override
    public List<ClipboardItem> loadItems(AppWidget widget) {
        // Unlike ClipboardDataLoader.loadData, this skips the style's listSize cut, so 12 snippets
        // with listSize 5 all come back here.
        return ClipboardDataLoader.loadItems(widget.getWidgetFeature());
    }

    @Override
    public BaseRemoteViewsFactory<ClipboardItem> newLoader(Intent intent) {
        // Each call returns a new loader built from the given intent.
        return new ClipboardDataLoader(intent);
    }
}
