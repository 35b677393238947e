/*
 * Panel for choosing the text gravity from a toggle group. bindView checks the button whose tag
 * matches the stored value, then starts listening. Each later check parses the checked button's
 * tag to an int, writes it to the shared style, saves it and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class TextGravityPanel extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener
{


    public TextGravityPanel(PageItem.TabContainer itemContainer)
    {
        super(itemContainer);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_widget_style_text_gravity;
    }

    @Override
    public void bindView(View view)
    {
        WidgetStyle widgetStyle= WidgetDesignActivity.appWidget.getWidgetStyle();
        MaterialButtonToggleGroup materialButtonToggleGroup=view.findViewById(R.id.widget_style_text_gravity_group);
        materialButtonToggleGroup.check(view.findViewWithTag(widgetStyle.getTextGravity()+"").getId());
        // Registered after check() so that selecting the stored value does not itself write the
        // style back.
        materialButtonToggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked)
    {
        // The group also reports the button being unchecked; only the newly checked one is
        // handled.
        if (!isChecked){
            return;
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        int gravity=Integer.parseInt(itemView.findViewById(checkedId).getTag().toString());
        widgetStyle.setTextGravity(gravity);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
