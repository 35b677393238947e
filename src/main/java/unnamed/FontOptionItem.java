package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing whether the text stays still or scrolls (WidgetStyle.marquee).
 */
public class FontOptionItem extends ToggleGroupItem {
    /**
     * Toggle row that reads and writes WidgetStyle.marquee through the getter and setter given to
     * styleField, with its own layout and button group and "0" passed along.
     */
    public FontOptionItem(PageItem.TabContainer container) {
        super(container, R.layout.item_font_option_item, R.id.font_option_item_group, "0",
                styleField(WidgetStyle::getMarquee, WidgetStyle::setMarquee));
    }
}
