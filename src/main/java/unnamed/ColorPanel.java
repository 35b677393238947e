package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row that sets the text colour from a typed colour code (FontColorCallback checks and saves it).
 */
public class ColorPanel extends BaseDialogItem implements View.OnClickListener {

    public ColorPanel(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("输入字体颜色代码");
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetStyle().getFontColor());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "输入字体颜色代码";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "清空";
        params.mNeutralButtonText = "粘贴";
        FontColorCallback callback = new FontColorCallback(this);
        builder.callback = callback;
        callback.initInput(builder.editText);
        builder.show();
    }

    @Override
    public void refreshPreview() {
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetStyle().getFontColor());
        super.refreshPreview();
    }
}
