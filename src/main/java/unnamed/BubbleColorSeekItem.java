/*
 * Binds a seek bar to the widget's bubble color. On bind, the bar and its value label start from a
 * progress that Kkkk derives from the stored style color. Each move only updates the label, and
 * releasing the bar writes a new color to both the other-chat data and the widget style, then
 * refreshes the preview. Both records are read from WidgetDesignActivity.appWidget, so that static
 * widget must be set before bindView runs.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class BubbleColorSeekItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    /**
     * Label for the bar's progress; it is assigned in bindView, so progress callbacks must not
     * arrive before the view is bound.
     */
    public TextView valueText;

    public BubbleColorSeekItem(final PageItem.TabContainer tabContainer) {
        super(tabContainer);
    }

    @Override
    public void bindView(final View view) {
        final SeekBar seekBar = view.findViewById(R.id.seek_bar);
        this.valueText = view.findViewById(R.id.text_value);
        seekBar.setOnSeekBarChangeListener(this);
        final int progress = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor());
        this.valueText.setText(progress + "");
        seekBar.setProgress(progress);
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.valueText.setText(seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Nothing is saved unless the member check passes. Otherwise the bar stays
        // where it was dropped.
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(getContext())) {
            // The new style color comes from the current style color and the dropped progress, and
            // is computed before anything is written so one value drives both the bar and the
            // style.
            String newColor = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor(), seekBar.getProgress());
            this.valueText.setText(seekBar.getProgress() + "");
            final int progress = seekBar.getProgress();
            LeftChatData leftChatData = WidgetDesignActivity.appWidget.getWidgetFeature().getOtherChatData();
            // The other-chat bubble color is derived from its own stored color rather than the
            // style's, so the two records may end up with different colors for the same progress.
            leftChatData.setBubbleColor(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(leftChatData.getBubbleColor(), progress));
            leftChatData.update(leftChatData.getId());
            // Re-seats the bar on the progress that Kkkk reads back from newColor, not on the raw
            // drop position.
            seekBar.setProgress(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(newColor));
            WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();
            style.setBubbleColor(newColor);
            style.setImgBgPath("");
            style.update(style.getId());
            this.refreshPreview();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seekbar;
    }
}
