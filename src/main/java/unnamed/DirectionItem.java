/*
 * Lets the user pick the widget's direction in the design screen with a toggle group, and saves
 * the choice to the widget style. Each button's tag holds its direction number as text, which maps
 * the stored int to a button and back again.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class DirectionItem extends BaseDialogItem
    implements MaterialButtonToggleGroup.OnButtonCheckedListener {

  public DirectionItem(PageItem.TabContainer container) {
    super(container);
  }

  @Override public int getLayoutId() {
    return R.layout.widget_direction_layout;
  }

  @Override public void bindView(View item) {
    MaterialButtonToggleGroup buttonToggleGroup = item.findViewById(R.id.direction_group);
    int direction = WidgetDesignActivity.appWidget.getWidgetStyle().getDirection();
    // A stored 0 selects the button tagged "1".
    if (direction == 0) direction = 1;
    buttonToggleGroup.check(item.findViewWithTag("" + direction).getId());
    // The listener is added after the initial check, so restoring the saved value does not trigger
    // a save.
    buttonToggleGroup.addOnButtonCheckedListener(this);
  }

  @Override
  public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean
      isChecked) {
      // The group also reports the button that lost its check; only the newly checked one is
      // saved.
      if (!isChecked) return;
    View button = itemView.findViewById(checkedId);
    int direction = Integer.parseInt(button.getTag().toString());
    WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
    widgetStyle.setDirection(direction);
    widgetStyle.update(widgetStyle.getId());
    refreshPreview();
  }
}
