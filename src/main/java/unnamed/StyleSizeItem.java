package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the logo text size (WidgetStyle.pSiteFontSize).
 */
public class StyleSizeItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public StyleSizeItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_style_size_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.style_size_item_title);
        SeekBar seekBar = view.findViewById(R.id.style_size_item_bar);
        int value = Math.max(10, WidgetDesignActivity.appWidget.getWidgetStyle().getpSiteFontSize());
        seekBar.setProgress(value - 10);
        titleView.setText(String.format("Logo字体大小:%d", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("Logo字体大小:%d", progress + 10));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setpSiteFontSize(seekBar.getProgress() + 10);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
