/*
 * Panel with a two-button toggle group for the image show mode, stored as an int in the shared
 * widget style. bindView checks the button for the stored value before registering the listener.
 * Each later check writes the new value, saves the style and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ImgShowPanel extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener
{


    public ImgShowPanel(PageItem.TabContainer itemContainer)
    {
        super(itemContainer);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_widget_style_show;
    }

    @Override
    public void bindView(View view)
    {
        AppWidget appWidget = WidgetDesignActivity.appWidget;
        MaterialButtonToggleGroup buttonToggleGroup = view.findViewById(R.id.widget_style_img_show_group);
        int checkedId =R.id.widget_style_img_show_random;
        // Only 0 maps to the normal button; any other stored value, such as 2, shows as random.
        if (appWidget.getWidgetStyle().getImgShow()==0){
            checkedId=R.id.widget_style_img_show_normal;
        }
        buttonToggleGroup.check(checkedId);
        buttonToggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked)
    {
        if (!isChecked){
            return;
        }
        // Every button other than normal writes 1, so a stored 2 becomes 1 once the user picks
        // random.
        int element = 1;
        if (checkedId == R.id.widget_style_img_show_normal){
            element=0;
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setImgShow(element);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
