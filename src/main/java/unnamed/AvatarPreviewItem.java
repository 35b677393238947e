package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Seek-bar row for the avatar's padding (WidgetStyle.imgPadding, in dp).
 */
public class AvatarPreviewItem extends BaseDialogItem implements SeekBar.OnSeekBarChangeListener {
    public TextView titleView;

    public AvatarPreviewItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_preview_item;
    }

    @Override
    public void bindView(View view) {
        titleView = view.findViewById(R.id.avatar_preview_item_title);
        SeekBar seekBar = view.findViewById(R.id.avatar_preview_item_bar);
        int value = Math.max(0, WidgetDesignActivity.appWidget.getWidgetStyle().getImgPadding());
        seekBar.setProgress(value - 0);
        titleView.setText(String.format("头像边距:%ddp", value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /** Only the title follows the drag; the value is saved once, when the touch ends. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(String.format("头像边距:%ddp", progress + 0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setImgPadding(seekBar.getProgress() + 0);
        // update() skips a field left at its default, so a chosen 0 is written explicitly.
        if (seekBar.getProgress() == 0) widgetStyle.setToDefault("imgPadding");
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
