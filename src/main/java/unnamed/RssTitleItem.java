package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Row choosing whether the RSS widget shows its title (WidgetFeature.rssTitleShow).
 */
public class RssTitleItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public RssTitleItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rss_title_item;
    }

    @Override
    public void bindView(View view) {
        MaterialButtonToggleGroup group = view.findViewById(R.id.rss_title_item_group);
        View button = view.findViewWithTag(WidgetDesignActivity.appWidget.getWidgetFeature().getRssTitleShow() + "");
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
        WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
        widgetFeature.setRssTitleShow(value);
        widgetFeature.update(widgetFeature.getId());
        refreshPreview();
    }
}
