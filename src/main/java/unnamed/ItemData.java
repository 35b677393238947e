package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row showing the RSS sources; a tap opens the dialog that edits them.
 */
public class ItemData extends BaseDialogItem implements View.OnClickListener {

    public ItemData(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("RSS数据源");
        showLinks();
        view.setOnClickListener(this);
    }

    public void showLinks() {
        String links = WidgetDesignActivity.appWidget.getWidgetFeature().getRssLink();
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(links) ? "未设置" : links.replace("/#,,#/", "\n"));
    }

    @Override
    public void onClick(View v) {
        new ItemSource(new ItemHolder(this)).show(getContext());
    }

    @Override
    public void refreshPreview() {
        showLinks();
        super.refreshPreview();
    }
}
