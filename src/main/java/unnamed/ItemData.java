/*
 * RSS source row: the summary reads rssLink from the design activity's widget and shows each
 * source on its own line, and a tap opens the source dialog through ItemSource and ItemHolder.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Row showing the RSS sources; a tap opens the dialog that edits them.
 */
public class ItemData extends ClickRowItem {

    public ItemData(PageItem.TabContainer container) {
        super(container, "RSS数据源");
    }

    @Override
    public void showSummary() {
        String links = WidgetDesignActivity.appWidget.getWidgetFeature().getRssLink();
        // Sources are stored joined by /#,,#/; for example, a/#,,#/b shows as a and b on two
        // lines, and an empty value shows the unset text.
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(links) ? "未设置" : links.replace("/#,,#/", "\n"));
    }

    @Override
    public void onClick(View v) {
        new ItemSource(new ItemHolder(this)).show(getContext());
    }
}
