/*
 * Binds the item_shadow_item layout and its toggle group to the style's textShadow getter and
 * setter; ToggleGroupItem does the reading, writing and selection.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing whether the text has a shadow (WidgetStyle.textShadow).
 */
public class ShadowItem extends ToggleGroupItem {
    public ShadowItem(PageItem.TabContainer container) {
        super(container, R.layout.item_shadow_item, R.id.shadow_item_group, "0",
                styleField(WidgetStyle::getTextShadow, WidgetStyle::setTextShadow));
    }
}
