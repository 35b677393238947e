package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Row choosing how the picture fills the widget (WidgetStyle.imgScaleType).
 */
public class ImageCropView extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public ImageCropView(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_crop_view;
    }

    @Override
    public void bindView(View view) {
        MaterialButtonToggleGroup group = view.findViewById(R.id.image_crop_view_group);
        View button = view.findViewWithTag(WidgetDesignActivity.appWidget.getWidgetStyle().getImgScaleType() + "");
        // A stored value no button stands for (such as the unset -1) shows the first choice.
        if (button == null) button = view.findViewWithTag("0");
        group.check(button.getId());
        // Added after check(), so the initial selection is not written back.
        group.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) return;
        int value = Integer.parseInt(itemView.findViewById(checkedId).getTag().toString());
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setImgScaleType(value);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
