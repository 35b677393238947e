/*
 * Checks for a new app version and builds the dialog that offers it. Unless forceCheck is set,
 * checkUpdate starts a VersionCheckTask only when the stored time of the last check is not today.
 * createDialog shows the version name and adds a positive button that opens the update page
 * through a view intent. UpdateListener receives either the found version or a skip.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.VersionData;

public class UpdateChecker {

	public boolean forceCheck = false;

	public UpdateListener listener;


	/**
	 * 检查更新，非强制检查时每天只检查一次
	 */
	public void checkUpdate() {
		// Forcing bypasses the once-a-day limit. VersionCheckTask records the time of each answered
		// check.
		if (forceCheck) {
			new CallbackAsyncTask<>(new VersionCheckTask(this, this)).execute();
		} else {
			// When no time is stored, the default 0 does not fall on today, so the first run
			// always checks.
			long lastChecked = App.context.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE).getLong("SP_KEY_VERSION_CHECK_DATE", 0);

			if (!DateUtils.isToday(lastChecked)) {
				new CallbackAsyncTask<>(new VersionCheckTask(this, this)).execute();
			}
		}
	}

	public AlertDialogBuilder.Builder createDialog(Context context, VersionData data) {
		AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(context);
		StringBuilder sb = new StringBuilder();
		// The message is two emoji, the new-version text, a blank line, and then the version name
		// with a v prefix.
		sb.append("\uD83C\uDF89\uD83C\uDF89发现新版本").append("\n\nv").append(data.getVersionName());
		builder.params.mMessage = sb.toString();

		// The intent is started from the context passed to createDialog, so that context must be
		// able to start an activity.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse("https://www.coolapk.com/apk/com.example.raccoon.dialogwidget");
				intent.setData(content_url);
				context.startActivity(intent);
			}
		};
		// Only a positive button is set on the shared params; no negative button is added here.
		AlertController.AlertParams params = builder.params;
		params.mPositiveButtonText = "去更新";
		params.mPositiveButtonListener = listener;
		return builder;
	}

	public interface UpdateListener {
		void onUpdateFound(UpdateChecker updater, VersionData v);

		void onUpdateSkipped();
	}
}
