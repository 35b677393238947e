package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the time card's clock size (WidgetStyle.timeClockFontSize); the card's other
 * texts follow it.
 */
public class TimeClockFontItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public TimeClockFontItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clock_style_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.clock_style_item_title);
        SeekBar seekBar = view.findViewById(R.id.clock_style_item_bar);
        int value = Math.max(24, WidgetDesignActivity.appWidget.getWidgetStyle().getTimeClockFontSize());
        seekBar.setProgress(value - 24);
        titleView.setText(String.format("时钟字体大小:%d", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("时钟字体大小:%d", progress + 24));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setTimeClockFontSize(seekBar.getProgress() + 24);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
