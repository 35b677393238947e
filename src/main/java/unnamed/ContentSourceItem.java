/*
 * Toggle-group row from its own layout and group id, bound to the feature's chatContentSource
 * through the accessor pair. The string "0" is handed to ToggleGroupItem.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing the chat widget's text (WidgetFeature.chatContentSource): the user's own text or a Hitokoto sentence.
 */
public class ContentSourceItem extends ToggleGroupItem {
    public ContentSourceItem(PageItem.TabContainer container) {
        super(container, R.layout.item_content_source_item, R.id.content_source_item_group, "0",
                featureField(WidgetFeature::getChatContentSource, WidgetFeature::setChatContentSource));
    }
}
