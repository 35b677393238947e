package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the text a widget shows (WidgetFeature.chatContent); a tap opens a dialog that edits it.
 */
public class ChatContentItem extends BaseDialogItem implements View.OnClickListener {

    public ChatContentItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("显示内容");
        showContent();
        view.setOnClickListener(this);
    }

    public void showContent() {
        String content = WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent();
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(content) ? "未设置" : content);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置显示内容";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "取消";
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
                widgetFeature.setChatContent(editText.getText().toString());
                widgetFeature.update(widgetFeature.getId());
                refreshPreview();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        };
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent());
        builder.show();
    }

    @Override
    public void refreshPreview() {
        showContent();
        super.refreshPreview();
    }
}
