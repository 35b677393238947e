/*
 * Font color editor page that binds a color picker to the font_color view. On a swatch click it
 * writes the chosen color to both the widget style and the other-side chat data, saves each
 * record, and then redraws the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class FontColorItem extends BaseDialogItem {
    public FontColorItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_font_color;
    }

    @Override
    public void bindView(View view) {
        // The listener is assigned between init and bind, so it is already in place when bind
        // runs.
        ColorPickerHelper binder = new ColorPickerHelper();
        binder.init();
        binder.onClickListener = new FontColorClickListener();
        binder.bind(view, R.id.font_color);
    }

    public class FontColorClickListener implements View.OnClickListener {
        public FontColorClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The clicked color swatch carries its color value as the tag
            String color = view.getTag().toString();
            // Both records are saved under their own ids, so the two sides of the chat keep the
            // same font color.
            WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
            widgetStyle.setFontColor(color);
            widgetStyle.update(widgetStyle.getId());
            LeftChatData otherChatData = WidgetDesignActivity.appWidget.getWidgetFeature().getOtherChatData();
            otherChatData.setFontColor(color);
            otherChatData.update(otherChatData.getId());
            refreshPreview();
        }
    }
}
