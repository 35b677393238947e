/*
 * Binds the toggle group layout_item_group in item_layout_item to the widget style's gravity
 * through its getter and setter, handing "48" to ToggleGroupItem alongside them.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing where the content sits vertically (WidgetStyle.gravity).
 */
public class LayoutItem extends ToggleGroupItem {
    public LayoutItem(PageItem.TabContainer container) {
        super(container, R.layout.item_layout_item, R.id.layout_item_group, "48",
                styleField(WidgetStyle::getGravity, WidgetStyle::setGravity));
    }
}
