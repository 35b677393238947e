/*
 * Dialog item that sets how many columns the quick-start entries use on the widget being designed.
 * bindView checks the toggle button that matches the stored column count and only then registers
 * itself as the listener. onButtonChecked maps the newly checked button back to a count, saves it
 * on the shared design widget's style and refreshes the preview. Counts 1 to 4 have their own
 * buttons; any other stored value selects the column_0 button, which saves as 0.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * 有关快捷入口的列数设置
 */
public class QuickStartColumnSetting extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public QuickStartColumnSetting(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_widget_set_quick_start_column;
    }

    @Override
    public void bindView(View view) {
        MaterialButtonToggleGroup group = view.findViewById(R.id.dialog_widget_set_quick_start_column_group);
        WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();
        int num = style.getQuickStartColNum();
        int id;
        // For example, a stored 5 falls to the default and checks column_0, and picking that
        // button later stores 0 rather than 5.
        switch (num){
            case 1:
                id = R.id.dialog_widget_set_quick_start_column_1;
                break;
            case 3:
                id = R.id.dialog_widget_set_quick_start_column_3;
                break;
            case 4:
                id = R.id.dialog_widget_set_quick_start_column_4;
                break;
            case 2:
                id = R.id.dialog_widget_set_quick_start_column_2;
                break;
            default:
                id = R.id.dialog_widget_set_quick_start_column_0;
                break;
        }

        // Checking before the listener is added keeps this initial selection from triggering a
        // save and preview refresh.
        group.check(id);
        group.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int id, boolean isChecked) {
        // The toggle group also reports the previously selected button being unchecked; only the
        // newly checked button is acted on.
        if (!isChecked) {
            return;
        }
        WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();

        int num;
        switch (id){
            case R.id.dialog_widget_set_quick_start_column_1:
                num = 1;
                break;
            case R.id.dialog_widget_set_quick_start_column_3:
                num = 3;
                break;
            case R.id.dialog_widget_set_quick_start_column_4:
                num = 4;
                break;
            case R.id.dialog_widget_set_quick_start_column_2:
                num = 2;
                break;
            default:
                num = 0;
                break;
        }

        // Saved under the style's own id before refreshPreview runs.
        style.setQuickStartColNum(num);
        style.update(style.getId());
        refreshPreview();
    }
}
