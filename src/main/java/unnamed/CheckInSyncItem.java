/*
 * Adds a clickable row to the check-in editor. A tap starts a CheckInSyncTask on a new
 * BackgroundTask tied to the editor page's activity, and the task gets this row as its SyncOwner.
 * reload, which the sync task can call, reruns refreshPreview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

/**
 * Row of the check-in editor: a tap replaces the local check-in items and logs with the user's on
 * the app's server (CheckInSyncTask), then the widget and its preview are redrawn.
 */
public class CheckInSyncItem extends ClickRowItem implements SyncOwner {

    public CheckInSyncItem(PageItem.TabContainer container) {
        super(container, "同步打卡数据");
    }

    @Override
    public void showSummary() {
        updateSummary(R.id.click_row_summary, "用账户在服务器上的打卡替换本机的打卡");
    }

    @Override
    public void onClick(View v) {
        // requireActivity throws IllegalStateException if the page has no activity at the time of
        // the tap.
        BackgroundTask task = ImageLoader.createTask(container.page.requireActivity());
        CheckInSyncTask syncTask = new CheckInSyncTask(this);
        task.taskCallback = syncTask;
        syncTask.runTask(task);
    }

    @Override
    public void reload() {
        // ClickRowItem.refreshPreview redraws the summary as well as the preview.
        refreshPreview();
    }
}
