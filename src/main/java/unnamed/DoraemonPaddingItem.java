/*
 * Seek-bar row for the style's doraemonPadding. bindView sets the bar from the stored value and
 * registers this row as its listener. Only the end of a drag stores the progress, saves the style
 * and refreshes the preview. The other two listener callbacks are left empty.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.view.View;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Settings row whose seek bar edits the padding of the widget being designed.
 */
public class DoraemonPaddingItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {


    public DoraemonPaddingItem(PageItem.TabContainer itemContainer) {
        super(itemContainer);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain a SeekBar with the id seekbar, which bindView looks up.
        return R.layout.item_widget_padding;
    }

    @Override
    public void bindView(View itemView) {
        SeekBar mSeekBar = itemView.findViewById(R.id.seekbar);
        // Starts from the stored padding so the bar matches the current style.
        mSeekBar.setProgress(WidgetDesignActivity.appWidget.getWidgetStyle().getDoraemonPadding());
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saved once when the drag ends, not on every progress step, so intermediate positions are
        // never written.
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setDoraemonPadding(seekBar.getProgress());
        // The style is saved under its own id before the preview is refreshed.
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }

}
