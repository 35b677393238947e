package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row for the app-usage chip's text pattern (WidgetFeature.appUsageFormat, "%s" standing for the
 * usage time); a tap opens the dialog UsageFormatDialogListener handles.
 */
public class UsageFormatHost extends BaseDialogItem implements View.OnClickListener {

    public UsageFormatHost(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("使用时间文字(%s为使用时间)");
        showFormat();
        view.setOnClickListener(this);
    }

    public void showFormat() {
        String format = WidgetDesignActivity.appWidget.getWidgetFeature().getAppUsageFormat();
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(format) ? "%s" : format);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置使用时间文字";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "重置";
        params.mNeutralButtonText = "插入%s";
        UsageFormatDialogListener callback = new UsageFormatDialogListener(this);
        builder.callback = callback;
        callback.initInput(builder.editText);
        builder.show();
    }

    @Override
    public void refreshPreview() {
        showFormat();
        super.refreshPreview();
    }
}
