/*
 * Shows and edits the widget feature's RSS image-loading setting as a MaterialButtonToggleGroup.
 * Each button's tag holds a setting value as text. bindView checks the button whose tag equals the
 * stored value. onButtonChecked parses the checked button's tag back into a number, saves it and
 * refreshes the preview.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class RssImageItem extends BaseDialogItem implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public RssImageItem(@NonNull PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public void bindView(@NonNull View view) {
        AppWidget appWidget = WidgetDesignActivity.appWidget;
        WidgetFeature feature = appWidget.getWidgetFeature();
        long type = feature.getRssLoadImg();
        // The stored long is matched by its text form; for example, value 1 selects the button
        // tagged "1", so every stored value needs a button carrying that tag.
        MaterialButton btn = view.findViewWithTag(type + "");
        // The check is set before the listener is added, so this initial selection is not written
        // back.
        btn.setChecked(true);
        ((MaterialButtonToggleGroup) view.findViewById(R.id.button_group)).addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the previously checked button losing its check; only the newly
        // checked button is handled.
        if (!isChecked) {
            return;
        }
        View btn = itemView.findViewById(checkedId);
        String v = btn.getTag().toString();
        WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
        feature.setRssLoadImg(Integer.parseInt(v));
        feature.update(feature.getId());
        refreshPreview();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_rss_image;
    }

}
