/*
 * Binds the toggle group more_option_item_group in item_more_option_item to WidgetStyle's
 * showLunar getter and setter, passing "0" to ToggleGroupItem with them.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing whether the lunar date is shown (WidgetStyle.showLunar).
 */
public class MoreOptionItem extends ToggleGroupItem {
    public MoreOptionItem(PageItem.TabContainer container) {
        super(container, R.layout.item_more_option_item, R.id.more_option_item_group, "0",
                styleField(WidgetStyle::getShowLunar, WidgetStyle::setShowLunar));
    }
}
