package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing the text style (WidgetStyle.fontType): normal, bold or italic.
 */
public class FontStyleItem extends ToggleGroupItem {
    /**
     * Toggle row that reads and writes WidgetStyle.fontType through the getter and setter given to
     * styleField, with its own layout and button group and "0" passed along.
     */
    public FontStyleItem(PageItem.TabContainer container) {
        super(container, R.layout.item_font_style_item, R.id.font_style_item_group, "0",
                styleField(WidgetStyle::getFontType, WidgetStyle::setFontType));
    }
}
