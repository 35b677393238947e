package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Row choosing the text style (WidgetStyle.fontType): normal, bold or italic.
 */
public class FontStyleItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public FontStyleItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_font_style_item;
    }

    @Override
    public void bindView(View view) {
        MaterialButtonToggleGroup group = view.findViewById(R.id.font_style_item_group);
        View button = view.findViewWithTag(WidgetDesignActivity.appWidget.getWidgetStyle().getFontType() + "");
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
        widgetStyle.setFontType(value);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
