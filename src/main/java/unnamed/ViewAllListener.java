/*
 * A dialog button listener that starts an ACTION_VIEW intent for a fixed web address, letting the
 * system choose the app that opens it. It neither dismisses the dialog nor records anything.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * The change log's "查看全部": the app holds only the latest changes, so this opens the project's
 * README (the page the main screen's tutorial button opens) in the browser. The change log is not
 * marked read, so it shows again on the next start.
 */
public class ViewAllListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ViewAllListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://github.com/example-user/example-repo/blob/master/README.md")));
    }
}
