/*
 * showSummary lists the chosen shortcuts' titles through QuickStartDataLoader.loadItems, so the
 * row shows what the widget shows. onClick opens the editor with the current ids and registers
 * this row as the page's resultListener; onActivityResult, reached through that listener, writes
 * the returned ids to the feature and refreshes the preview.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.QuickStartEditActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the quick-start widget's shortcuts (WidgetFeature.quickIds); a tap opens
 * QuickStartEditActivity, whose result is saved.
 */
public class QuickStartAppsItem extends ClickRowItem {

    public QuickStartAppsItem(PageItem.TabContainer container) {
        super(container, "选择启动项");
    }

    @Override
    public void showSummary() {
        StringBuilder names = new StringBuilder();
        for (QuickStartItem item : QuickStartDataLoader.loadItems(WidgetDesignActivity.appWidget.getWidgetFeature())) {
            // Titles are joined with 、, so A, B and C become A、B、C; an empty list shows 未选择
            // instead.
            if (names.length() > 0) names.append("、");
            names.append(item.title);
        }
        updateSummary(R.id.click_row_summary, names.length() == 0 ? "未选择" : names.toString());
    }

    @Override
    public void onClick(View v) {
        // A null quickIds means nothing was chosen yet, so the editor starts from every shortcut,
        // as loadItems shows them.
        String ids = WidgetDesignActivity.appWidget.getWidgetFeature().getQuickIds();
        // The result comes back to the page, which hands it to this row.
        container.page.resultListener = this;
        QuickStartEditActivity.launch(container.page, ids == null ? AppShortcuts.getAllIds() : ids);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only for request code 264 with RESULT_OK and an intent; a cancel or
        // another request leaves the ids unchanged.
        if (requestCode != 264 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String ids = data.getStringExtra("INTENT_KEY_QUICK_IDS");
        // An empty or missing id string returns early, so the stored selection stays as it was.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
        feature.setQuickIds(ids);
        // The feature row is written by its id before the preview redraws from it.
        feature.update(feature.getId());
        refreshPreview();
    }
}
