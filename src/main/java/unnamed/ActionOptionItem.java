/*
 * A configured ToggleGroupItem built from its layout, group id and the string "0", plus a
 * featureField accessor. The accessor reads WidgetFeature's click action and, when set, saves the
 * feature row by its id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row choosing what a tap on the widget does (WidgetFeature.clickAction): edit it, refresh it or open the app chosen on the "pick app" row.
 */
public class ActionOptionItem extends ToggleGroupItem {
    public ActionOptionItem(PageItem.TabContainer container) {
        super(container, R.layout.item_action_option_item, R.id.action_option_item_group, "0",
                featureField(WidgetFeature::getClickAction, WidgetFeature::setClickAction));
    }
}
