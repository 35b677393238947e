package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row for the text on the left of the logo (WidgetFeature.pSiteLeftText); a tap opens a dialog
 * that edits it (LeftTextEditListener saves it).
 */
public class StylePresetItem extends BaseDialogItem implements View.OnClickListener {

    public StylePresetItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("Logo左侧文字");
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getpSiteLeftText());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "设置Logo左侧文字";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "取消";
        LeftTextEditListener callback = new LeftTextEditListener(this);
        builder.callback = callback;
        builder.editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getpSiteLeftText());
        builder.show();
    }

    @Override
    public void refreshPreview() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetFeature().getpSiteLeftText());
        super.refreshPreview();
    }
}
