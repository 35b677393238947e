/*
 * Reuses BackgroundItem's pick, copy and clear flow and changes only the title and the stored
 * field. getImagePath and saveImagePath go to imgPath on the edited widget's style row, not
 * imgBgPath.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row that sets the widget's own picture (WidgetStyle.imgPath: the avatar, or the picture of a
 * picture widget) from the gallery, or clears it.
 */
public class AvatarItem extends BackgroundItem {

    public AvatarItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "图片";
    }

    @Override
    public String getImagePath() {
        return WidgetDesignActivity.appWidget.getWidgetStyle().getImgPath();
    }

    @Override
    public void saveImagePath(String path) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setImgPath(path);
        // Clearing passes an empty path through here as well. The row is written by its own id.
        widgetStyle.update(widgetStyle.getId());
    }
}
