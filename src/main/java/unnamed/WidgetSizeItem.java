package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for how many rows the list widget shows (WidgetStyle.listSize; 0 shows all).
 */
public class WidgetSizeItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public WidgetSizeItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_size_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.widget_size_item_title);
        SeekBar seekBar = view.findViewById(R.id.widget_size_item_bar);
        int value = Math.max(0, WidgetDesignActivity.appWidget.getWidgetStyle().getListSize());
        seekBar.setProgress(value - 0);
        titleView.setText(String.format("显示条数(0为全部):%d", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("显示条数(0为全部):%d", progress + 0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setListSize(seekBar.getProgress() + 0);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
