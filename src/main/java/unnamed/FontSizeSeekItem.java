/*
 * Seek bar item for the custom text font size. When the bar is released, it saves the size to the
 * widget style, retitles the item with the new size and refreshes the preview.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class FontSizeSeekItem extends SeekBarSettingItem {
    public FontSizeSeekItem(final PageItem.TabContainer tabContainer) {
        super(tabContainer);
    }

    @Override
    public void bindView(final View view) {
        super.bindView(view);
        this.setTitle(String.format("设置自定义文本字体大小(当前大小:%d)", WidgetDesignActivity.appWidget.getWidgetStyle().getFontSize()));
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Progress is offset by 10, so progress 0 stores size 10 and progress 20 stores 30; the
        // smallest size this can save is 10.
        final int fontSize = seekBar.getProgress() + 10;
        this.setTitle(String.format("设置自定义文本字体大小(当前大小:%d)", fontSize));
        final WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setFontSize(fontSize);
        widgetStyle.update(widgetStyle.getId());
        this.refreshPreview();
    }
}
