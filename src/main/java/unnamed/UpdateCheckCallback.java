/*
 * Handles the outcome of an update check started from the settings screen. When a newer version is
 * reported, it opens the checker's dialog; otherwise a short toast says the app is already
 * current.
 */
package unnamed;

import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.bean.VersionData;

public class UpdateCheckCallback implements UpdateChecker.UpdateListener {

    public final SettingsActivity.SettingsFragment fragment;

    public UpdateCheckCallback(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateFound(UpdateChecker checker, VersionData versionData) {
        if (versionData.isHashNewVersion()) {
            // 检测到新版本
            checker.createDialog(fragment.getContext(), versionData).show();

        } else {
            // Toasts use App.context, which does not depend on the fragment being attached.
            Toast.makeText(App.context, "已是最新版", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateSkipped() {
        // Shown when the check starts, to tell the user a check is in progress.
        Toast.makeText(App.context, "正在检查最新版本...", Toast.LENGTH_SHORT).show();
    }
}
