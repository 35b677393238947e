/*
 * Two-button toggle that stores the quick icon setting in the widget style. bindView checks the
 * button matching the stored value and then starts listening. Each newly checked button writes 0
 * or 1, saves the style and refreshes the preview.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class QuickIconSwitchItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public QuickIconSwitchItem(final PageItem.TabContainer tabContainer) {
        super(tabContainer);
    }

    @Override
    public void bindView(final View view) {
        final MaterialButtonToggleGroup materialButtonToggleGroup = view.findViewById(R.id.button_group);
        final int quickIconShow = WidgetDesignActivity.appWidget.getWidgetStyle().getQuickIconShow();
        // Only a stored 0 selects the left button; any other value shows the center button.
        materialButtonToggleGroup.check((quickIconShow == 0) ? R.id.button_left : R.id.button_center);
        // The listener is attached after the initial check, so restoring the stored state does not
        // trigger a save and refresh.
        materialButtonToggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_material_button_switch;
    }

    @Override
    public void onButtonChecked(final MaterialButtonToggleGroup materialButtonToggleGroup, final int checkedId, final boolean isChecked) {
        // The group also reports the previous button being unchecked; returning early here means
        // one switch causes exactly one save.
        if (!isChecked) {
            return;
        }
        int quickIconShow;
        if (checkedId == R.id.button_left) {
            quickIconShow = 0;
        } else {
            quickIconShow = 1;
        }
        final WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setQuickIconShow(quickIconShow);
        widgetStyle.update(widgetStyle.getId());
        this.refreshPreview();
    }
}
