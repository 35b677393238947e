/*
 * Row that shows the current font colour as its summary. A tap opens a three-button input dialog
 * whose buttons and dismissal go to a FontColorCallback built with this row.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row that sets the text colour from a typed colour code (FontColorCallback checks and saves it).
 */
public class ColorPanel extends ClickRowItem {

    public ColorPanel(PageItem.TabContainer container) {
        super(container, "输入字体颜色代码");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetStyle().getFontColor());
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("输入字体颜色代码", "确定", "清空", "粘贴");
        FontColorCallback callback = new FontColorCallback(this);
        builder.callback = callback;
        // The field is prepared before show(), because DialogBuilder2 does not call initInput
        // itself.
        callback.initInput(builder.editText);
        builder.show();
    }
}
