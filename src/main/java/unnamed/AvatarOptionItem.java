/*
 * A ToggleGroupItem built from its layout, group id and the string "0", plus a styleField
 * accessor. The accessor reads the style's image shape type and saves the style row when set.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing the avatar image's shape (WidgetStyle.imgShapeType).
 */
public class AvatarOptionItem extends ToggleGroupItem {
    public AvatarOptionItem(PageItem.TabContainer container) {
        super(container, R.layout.item_avatar_option_item, R.id.avatar_option_item_group, "0",
                styleField(WidgetStyle::getImgShapeType, WidgetStyle::setImgShapeType));
    }
}
