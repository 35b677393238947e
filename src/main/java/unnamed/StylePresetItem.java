/*
 * Shows the saved left-of-logo text as the row summary and opens an input dialog for it on tap.
 * The dialog's result goes to LeftTextEditListener, which is given this row.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row for the text on the left of the logo (WidgetFeature.pSiteLeftText); a tap opens a dialog
 * that edits it (LeftTextEditListener saves it).
 */
public class StylePresetItem extends ClickRowItem {

    public StylePresetItem(PageItem.TabContainer container) {
        super(container, "Logo左侧文字");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getpSiteLeftText());
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("设置Logo左侧文字", "确定", "取消", null);
        LeftTextEditListener callback = new LeftTextEditListener(this);
        builder.callback = callback;
        // The field starts with the saved text, so confirming without edits keeps the same value.
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getpSiteLeftText());
        builder.show();
    }
}
