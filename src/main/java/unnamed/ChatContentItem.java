/*
 * A clickable settings row. showSummary shows the widget's current text or a placeholder, and a
 * tap opens an input dialog prefilled with that text. Confirming writes the text to the widget's
 * feature, stores it and refreshes the preview; the dialog closes only through the positive button
 * or the caller's cancel.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the text a widget shows (WidgetFeature.chatContent); a tap opens a dialog that edits it.
 */
public class ChatContentItem extends ClickRowItem {

    public ChatContentItem(PageItem.TabContainer container) {
        super(container, "显示内容");
    }

    @Override
    public void showSummary() {
        String content = WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent();
        // A null or empty text shows the placeholder instead of a blank summary.
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(content) ? "未设置" : content);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = inputDialog("设置显示内容", "确定", "取消", null);
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
                widgetFeature.setChatContent(editText.getText().toString());
                // The update is keyed by the feature's own id, and refreshPreview follows so the
                // preview shows the new text.
                widgetFeature.update(widgetFeature.getId());
                refreshPreview();
                dialog.dismiss();
            }
        };
        // The field is prefilled after the callback is set and before show, so the dialog opens
        // with the current text; a null text leaves the field empty.
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent());
        builder.show();
    }
}
