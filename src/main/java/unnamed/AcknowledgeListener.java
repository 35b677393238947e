/*
 * Handles a button on the dialog and ignores which. It writes one int under version_code in the
 * private preferences that StoragePaths.settingName names. apply() commits in the background, so
 * the click does not wait on the disk.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * The change log's "明白": stores the version whose change log was read, so the dialog is not
 * shown again until the version changes.
 */
public class AcknowledgeListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public AcknowledgeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE).edit()
                .putInt("version_code", 101).apply();
    }
}
