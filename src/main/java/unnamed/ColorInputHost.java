/*
 * Row that shows the current bubble colour and opens a three-button input dialog.
 * ColorCodeDialogListener is given this row and handles the buttons. An accepted code comes back
 * through applyColor, which stores it, clears the picture path, saves the style and updates the
 * summary.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row that sets the bubble colour from a typed colour code ("#FFFFFF" or with alpha); the code
 * replaces a background picture.
 */
public class ColorInputHost extends ClickRowItem {

    public ColorInputHost(PageItem.TabContainer container) {
        super(container, "输入小部件颜色代码");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor());
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("输入颜色代码", "确定", "清空", "粘贴");
        ColorCodeDialogListener callback = new ColorCodeDialogListener(this);
        builder.callback = callback;
        // initInput is called here by hand before show(), because DialogBuilder2 never calls it
        // itself.
        callback.initInput(builder.editText);
        builder.show();
    }

    /** Saves a colour code that passed the check as the bubble colour. */
    public void applyColor(String color) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor(color);
        widgetStyle.setImgBgPath("");
        // The style is saved under its own id. The summary then shows the new code directly,
        // without reading the style again.
        widgetStyle.update(widgetStyle.getId());
        updateSummary(R.id.click_row_summary, color);
    }
}
