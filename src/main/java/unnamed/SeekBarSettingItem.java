/*
 * Maps a stored int onto a seek bar that counts from 0: the bar position is the value minus min,
 * and the title is titleFormat filled with the value. The title follows every move, and the field
 * is written only when the drag ends. Subclasses pass their own pattern, min, range and field.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the text size (WidgetStyle.fontSize, 10 to 40), or for another size of the style
 * a subclass names. Its title line can be set by a subclass.
 */
public class SeekBarSettingItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;
    private final String titleFormat;
    private final int min;
    private final int range;
    private final IntField field;

    public SeekBarSettingItem(PageItem.TabContainer container) {
        // A min of 10 and a range of 30 give values from 10 to 40.
        this(container, "设置字体大小(当前大小:%d)", 10, 30, styleField(WidgetStyle::getFontSize, WidgetStyle::setFontSize));
    }

    /** A row for another size: the title pattern, the least value and the bar's range. */
    public SeekBarSettingItem(PageItem.TabContainer container, String titleFormat, int min, int range, IntField field) {
        super(container);
        this.titleFormat = titleFormat;
        this.min = min;
        this.range = range;
        this.field = field;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seek_bar_setting_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.seek_bar_setting_item_title);
        SeekBar seekBar = view.findViewById(R.id.seek_bar_setting_item_bar);
        // A stored value below min is shown as min. For example, 5 with min 10 puts the bar at 0
        // and the title at 10.
        int value = Math.max(min, field.get());
        seekBar.setMax(range);
        seekBar.setProgress(value - min);
        titleView.setText(String.format(titleFormat, value));
        // The listener is attached after setProgress, so setting the first position makes no
        // onProgressChanged call here.
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Needs bindView to have run, since titleView is set there. The next drag overwrites this text
     * from titleFormat.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format(titleFormat, progress + min));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the bar back by adding min, so 25 with min 10 saves 35. refreshPreview is called
        // only after the save.
        field.set(seekBar.getProgress() + min);
        refreshPreview();
    }
}
