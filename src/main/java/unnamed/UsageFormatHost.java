/*
 * A clickable settings row for the usage text pattern. showSummary displays the stored pattern, or
 * "%s" when none is set. onClick builds an input dialog with confirm, reset and insert buttons,
 * attaches UsageFormatDialogListener as its callback, prepares the field and shows the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row for the app-usage chip's text pattern (WidgetFeature.appUsageFormat, "%s" standing for the
 * usage time); a tap opens the dialog UsageFormatDialogListener handles.
 */
public class UsageFormatHost extends ClickRowItem {

    public UsageFormatHost(PageItem.TabContainer container) {
        super(container, "使用时间文字(%s为使用时间)");
    }

    @Override
    public void showSummary() {
        String format = WidgetDesignActivity.appWidget.getWidgetFeature().getAppUsageFormat();
        // An empty or null pattern shows "%s", which reads as the usage time alone.
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(format) ? "%s" : format);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("设置使用时间文字", "确定", "重置", "插入%s");
        UsageFormatDialogListener callback = new UsageFormatDialogListener(this);
        // The callback is attached and initInput runs before show(), so whatever it puts into the
        // field is already there when the dialog appears.
        builder.callback = callback;
        callback.initInput(builder.editText);
        builder.show();
    }
}
