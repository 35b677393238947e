/*
 * Builds one line from the goal's title, current and target counts, unit, percent and
 * encouragement, then shares it as plain text and closes the target screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;

/**
 * 分享: sends the target and its progress as text to an app the user picks.
 */
public class ShareTargetListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public ShareTargetListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TargetItem item = activity.targetItem;
        // The %% prints a literal percent sign after the progress number.
        String text = String.format("我的目标：%s，已完成%d/%d%s（%d%%）。%s", item.getTitle(),
                activity.targetData.getCurrentNum(), item.getTargetNum(), item.getUnit(),
                activity.targetData.getProgress(), item.getEncourage());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享目标"));
        // The dialog and the screen are closed only after the chooser is started, because the
        // chooser runs as its own activity.
        activity.operationDialog.dismiss();
        activity.finish();
    }
}
