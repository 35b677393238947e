/*
 * Settings row that shows the stored clipboard-widget title as its summary. A tap opens a
 * one-field input dialog filled with that title. The positive button writes the text back to the
 * shared WidgetFeature, saves it, refreshes the preview and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the clipboard widget's title (WidgetFeature.clipboardTitle); a tap opens a dialog that
 * edits it. An empty title is stored as empty, so the widget shows none.
 */
public class ClipboardTitleItem extends ClickRowItem {

    public ClipboardTitleItem(PageItem.TabContainer container) {
        super(container, "设置标题");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getClipboardTitle());
    }

    @Override
    public void onClick(View v) {
        // The negative button keeps InputCallback's default handler, which only dismisses the
        // dialog.
        DialogBuilder2 builder = inputDialog("粘贴板小部件标题", "确定", "取消", null);
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
                feature.setClipboardTitle(editText.getText().toString());
                // An empty title is the field's default, which update() would otherwise skip.
                if (editText.getText().length() == 0) feature.setToDefault("clipboardTitle");
                // The feature is written under its own id before the preview is refreshed. The
                // dialog closes only through the explicit dismiss that follows.
                feature.update(feature.getId());
                refreshPreview();
                dialog.dismiss();
            }
        };
        // The field is filled before show(), after the callback is set, while the field already
        // exists on the builder.
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getClipboardTitle());
        builder.show();
    }
}
