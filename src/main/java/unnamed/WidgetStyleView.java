/*
 * Binds ToggleGroupItem to the style's round radius. The buttons' tags are radius values, and the
 * "0" button is checked when the stored radius matches no button.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing the corner radius of the widget's bubble (WidgetStyle.roundRadius, in dp).
 */
public class WidgetStyleView extends ToggleGroupItem {
    public WidgetStyleView(PageItem.TabContainer container) {
        super(container, R.layout.item_widget_style_view, R.id.widget_style_view_group, "0",
                styleField(WidgetStyle::getRoundRadius, WidgetStyle::setRoundRadius));
    }
}
