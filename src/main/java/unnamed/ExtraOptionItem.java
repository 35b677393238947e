package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Row for the text shown with a countdown (WidgetFeature.timeFormatText), a "%s" standing for
 * the days; a tap opens a dialog that edits it.
 */
public class ExtraOptionItem extends BaseDialogItem implements View.OnClickListener {

    public ExtraOptionItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("倒计时文字(%s为天数)");
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getTimeFormatText());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置倒计时文字";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "取消";
        params.mNeutralButtonText = "插入%s";
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text) || !text.contains("%s")) {
                    FrameWorkWidget.showToast("文字中需要有%s");
                    return;
                }
                WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
                feature.setTimeFormatText(text);
                feature.update(feature.getId());
                updateSummary(R.id.click_row_summary, text);
                refreshPreview();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
                editText.getText().insert(Math.max(0, editText.getSelectionStart()), "%s");
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        };
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getTimeFormatText());
        builder.show();
    }
}
