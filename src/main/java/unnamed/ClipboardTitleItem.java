package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the clipboard widget's title (WidgetFeature.clipboardTitle); a tap opens a dialog that
 * edits it. An empty title is stored as empty, so the widget shows none.
 */
public class ClipboardTitleItem extends BaseDialogItem implements View.OnClickListener {

    public ClipboardTitleItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("设置标题");
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getClipboardTitle());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "粘贴板小部件标题";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "取消";
        builder.callback = new DialogBuilder2.InputCallback() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
                feature.setClipboardTitle(editText.getText().toString());
                // An empty title is the field's default, which update() would otherwise skip.
                if (editText.getText().length() == 0) feature.setToDefault("clipboardTitle");
                feature.update(feature.getId());
                updateSummary(R.id.click_row_summary, feature.getClipboardTitle());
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
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getClipboardTitle());
        builder.show();
    }
}
