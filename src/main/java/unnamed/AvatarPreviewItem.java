/*
 * A SeekBarSettingItem given the label format 头像边距:%ddp and the bounds 0 and 20. The padding is
 * read and saved through an anonymous IntField on the edited widget's style row.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the avatar's padding (WidgetStyle.imgPadding, in dp).
 */
public class AvatarPreviewItem extends SeekBarSettingItem {
    public AvatarPreviewItem(PageItem.TabContainer container) {
        super(container, "头像边距:%ddp", 0, 20, new IntField() {
            @Override
            public int get() {
                return WidgetDesignActivity.appWidget.getWidgetStyle().getImgPadding();
            }

            @Override
            public void set(int value) {
                // The style is fetched on each set, so the value goes to whichever widget
                // WidgetDesignActivity.appWidget holds at that moment.
                WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
                widgetStyle.setImgPadding(value);
                // update() skips a field left at its default, so a chosen 0 is written explicitly.
                if (value == 0) widgetStyle.setToDefault("imgPadding");
                // Runs after both setters, so the default marker for 0 is part of this write.
                widgetStyle.update(widgetStyle.getId());
            }
        });
    }
}
