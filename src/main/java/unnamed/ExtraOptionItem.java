/*
 * Countdown text row. The summary shows timeFormatText, and a tap opens an input dialog prefilled
 * with it. Its confirm saves the text only when it contains %s. Its neutral button inserts %s at
 * the cursor without closing the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Row for the text shown with a countdown (WidgetFeature.timeFormatText), a "%s" standing for
 * the days; a tap opens a dialog that edits it.
 */
public class ExtraOptionItem extends ClickRowItem {

    public ExtraOptionItem(PageItem.TabContainer container) {
        super(container, "倒计时文字(%s为天数)");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getTimeFormatText());
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("设置倒计时文字", "确定", "取消", "插入%s");
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                String text = editText.getText().toString();
                // The %s is required because it stands for the day count; for example, 还有%s天 is
                // accepted, while 还有天 is refused and the dialog stays open.
                if (TextUtils.isEmpty(text) || !text.contains("%s")) {
                    FrameWorkWidget.showToast("文字中需要有%s");
                    return;
                }
                WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
                feature.setTimeFormatText(text);
                feature.update(feature.getId());
                refreshPreview();
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
                // getSelectionStart is -1 when the field has no cursor, so max(0, …) inserts at
                // the start instead of failing.
                editText.getText().insert(Math.max(0, editText.getSelectionStart()), "%s");
            }
        };
        // Prefilled with the saved text, so an unchanged confirm stores the same value again.
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getTimeFormatText());
        builder.show();
    }
}
