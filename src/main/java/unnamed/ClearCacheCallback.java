/*
 * Runs on a BackgroundTask. runTask starts it and showLoading shows the dialog. doInBackground
 * deletes every path that SettingsFragment.listFilePaths returns for the cache folder and adds up
 * the bytes freed, which onFinish shows as a toast. onError toasts the error instead. The toasts
 * use App.context, not the fragment's activity.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;

import java.io.File;

/**
 * Deletes the files in the image cache folder (StoragePaths.cacheDir) and tells how much space was
 * freed. A file that cannot be deleted is kept and not counted.
 */
public class ClearCacheCallback implements TaskCallback<Void, Long> {

    public final SettingsActivity.SettingsFragment fragment;

    public ClearCacheCallback(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    // Typed here so the empty parameters are a Void[]: the interface's default passes an Object[].
    @Override
    public void runTask(BackgroundTask<Void, Long> task) {
        task.execute();
    }

    @Override
    public void showLoading(LoadingDialog dialog) {
        dialog.messageView.setText("正在清除缓存...");
        dialog.show();
    }

    @Override
    public Long doInBackground(BackgroundTask<Void, Long> task, Void... params) {
        long freed = 0;
        // Each path is turned back into a File. A path that no longer exists gives length 0 and a
        // failed delete, so it adds nothing.
        for (String path : SettingsActivity.SettingsFragment.listFilePaths(fragment, new File(StoragePaths.cacheDir))) {
            File file = new File(path);
            // The length is read before the delete, because a deleted file reports 0. For example,
            // files of 1,000 and 2,500 bytes where the second delete fails return 1,000.
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        return freed;
    }

    @Override
    public void onError(int code, String title, String message) {
        Toast.makeText(App.context, title + "\n" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Long freed) {
        // formatFileSize renders the byte count with a unit for the user's locale, so nothing
        // freed still shows a toast with a zero size.
        Toast.makeText(App.context, "已清除缓存 " + Formatter.formatFileSize(App.context, freed), Toast.LENGTH_SHORT).show();
    }
}
