/*
 * Panel on the widget design screen for choosing the author text gravity from a toggle group.
 * bindView checks the button whose tag matches the stored value, then starts listening. Each later
 * check parses the button's tag back to an int, writes it to the shared
 * WidgetDesignActivity.appWidget style, saves the style and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class AuthorGravityPanel extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener
{


    public AuthorGravityPanel(PageItem.TabContainer itemContainer)
    {
        super(itemContainer);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_widget_style_author;
    }

    @Override
    public void bindView(View view)
    {
        WidgetStyle widgetStyle= WidgetDesignActivity.appWidget.getWidgetStyle();
        MaterialButtonToggleGroup materialButtonToggleGroup=view.findViewById(R.id.widget_style_text_gravity_group);
        // Buttons are found by tag, so a stored gravity of 5 matches the button tagged "5". Every
        // stored value therefore needs a button carrying that tag.
        materialButtonToggleGroup.check(view.findViewWithTag(widgetStyle.getAuthorGravity()+"").getId());
        materialButtonToggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked)
    {
        if (!isChecked){
            return;
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        int gravity=Integer.parseInt(itemView.findViewById(checkedId).getTag().toString());
        widgetStyle.setAuthorGravity(gravity);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
