/*
 * Reuses BackgroundItem's image picking and clearing but changes the title and where the path
 * goes: the image path of the other party's chat data, which is saved by its id right after being
 * set.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;

/**
 * Row that sets the other chat party's avatar (LeftChatData's image path) from the gallery, or
 * clears it.
 */
public class ImageItem extends BackgroundItem {

    public ImageItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "对方头像";
    }

    @Override
    public String getImagePath() {
        return WidgetDesignActivity.appWidget.getWidgetFeature().getOtherChatData().getImgPath();
    }

    @Override
    public void saveImagePath(String path) {
        LeftChatData otherChatData = WidgetDesignActivity.appWidget.getWidgetFeature().getOtherChatData();
        otherChatData.setImgPath(path);
        otherChatData.update(otherChatData.getId());
    }
}
