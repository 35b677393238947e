/*
 * Switches between two options stored as an int flag on the widget's feature record, which is
 * reached through the static WidgetDesignActivity.appWidget. bindView shows the saved choice. Each
 * later pick is written to the database and pushed to the live widget.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * 激活计数和展开阅读按钮
 */
public class CountButtonToggleItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {
	public CountButtonToggleItem(PageItem.TabContainer host) {
		super(host);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_option_selection_buttons;
	}

	@Override
	public void bindView(View view) {
		MaterialButtonToggleGroup toggleGroup = view.findViewById(R.id.toggleGroup);

		int state = WidgetDesignActivity.appWidget.getWidgetFeature().getCountBtnShow();
		// Only 0 selects the count button; 1 or any other value shows the expand button as
		// checked.
		toggleGroup.check(state == 0
			? R.id.checkbox_count_button : R.id.checkbox_expand_button);

		// The listener is added after the initial check, so restoring the saved state does not
		// cause a save and refresh.
		toggleGroup.addOnButtonCheckedListener(this);
	}

	@Override
	public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		// The group also reports the button that was unchecked; skipping it keeps each switch to
		// one save.
		if (!isChecked) return;

		final WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
		widgetFeature.setCountBtnShow(checkedId == R.id.checkbox_count_button ? 0 : 1);
		widgetFeature.update(widgetFeature.getId());

		FrameWorkWidget.refreshWidget(WidgetDesignActivity.appWidget);
	}
}
