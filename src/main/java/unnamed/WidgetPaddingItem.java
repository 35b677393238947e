package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the space above the widget's content (WidgetStyle.quickTopPadding, in dp).
 */
public class WidgetPaddingItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public WidgetPaddingItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_padding_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.widget_padding_item_title);
        SeekBar seekBar = view.findViewById(R.id.widget_padding_item_bar);
        int value = Math.max(0, WidgetDesignActivity.appWidget.getWidgetStyle().getQuickTopPadding());
        seekBar.setProgress(value - 0);
        titleView.setText(String.format("小部件上边距:%ddp", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("小部件上边距:%ddp", progress + 0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setQuickTopPadding(seekBar.getProgress() + 0);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
