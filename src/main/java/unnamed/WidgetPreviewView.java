/*
 * A dialog row of colour swatches laid out by ColorPickerHelper, with this row as the swatch click
 * listener. A tap takes a value from the current bubble colour and builds a new bubble colour from
 * the swatch's tag and that value. It then resets the background image path, saves the style by id
 * and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row of colour swatches for a quick bubble colour. The chosen colour keeps the bubble's current
 * opacity, and it replaces a background picture.
 */
public class WidgetPreviewView extends BaseDialogItem implements View.OnClickListener {

    public WidgetPreviewView(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_color_swatches;
    }

    @Override
    public void bindView(View view) {
        // A new helper is made on every bind. It is initialised and given this row as its listener
        // before bind attaches it to the swatch container.
        ColorPickerHelper picker = new ColorPickerHelper();
        picker.init();
        picker.onClickListener = this;
        picker.bind(view, R.id.color_swatches);
    }

    @Override
    public void onClick(View swatch) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(widgetStyle.getBubbleColor());
        // Each swatch's tag holds its colour; toString() is called on it, so every swatch needs a
        // tag.
        widgetStyle.setBubbleColor(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(swatch.getTag().toString(), alpha));
        widgetStyle.setImgBgPath("");
        // Saving by the style's id makes the stored widget keep the new colour. The preview then
        // redraws from the same WidgetStyle object.
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
