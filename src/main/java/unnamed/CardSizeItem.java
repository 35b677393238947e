/*
 * Binds the style's cardSize to a toggle group in its own layout through a getter and setter pair,
 * and also passes the string "0" to ToggleGroupItem.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing the calendar card's size (WidgetStyle.cardSize).
 */
public class CardSizeItem extends ToggleGroupItem {
    public CardSizeItem(PageItem.TabContainer container) {
        super(container, R.layout.item_card_size_item, R.id.card_size_item_group, "0",
                styleField(WidgetStyle::getCardSize, WidgetStyle::setCardSize));
    }
}
