package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the text size (WidgetStyle.fontSize, 10 to 40). Its title line can be set by a subclass.
 */
public class SeekBarSettingItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public SeekBarSettingItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seek_bar_setting_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.seek_bar_setting_item_title);
        SeekBar seekBar = view.findViewById(R.id.seek_bar_setting_item_bar);
        int value = Math.max(10, WidgetDesignActivity.appWidget.getWidgetStyle().getFontSize());
        seekBar.setProgress(value - 10);
        titleView.setText(String.format("设置字体大小(当前大小:%d)", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("设置字体大小(当前大小:%d)", progress + 10));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setFontSize(seekBar.getProgress() + 10);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
