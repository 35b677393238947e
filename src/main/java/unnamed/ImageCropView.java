package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row choosing how the picture fills the widget (WidgetStyle.imgScaleType).
 */
public class ImageCropView extends ToggleGroupItem {
    public ImageCropView(PageItem.TabContainer container) {
        super(container, R.layout.item_image_crop_view, R.id.image_crop_view_group, "0",
                styleField(WidgetStyle::getImgScaleType, WidgetStyle::setImgScaleType));
    }
}
