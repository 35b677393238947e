/*
 * Counts clicks on a view and dismisses the owner's dialog only on the third one. Earlier clicks
 * bump a static counter shared through XiaomiPermissionDialog. Once it reaches 2, the next click
 * resets it, stores true under permissionKeyName in the private preferences file, and dismisses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class HintDismissListener implements View.OnClickListener {
    public final XiaomiPermissionDialog owner;
    public final Context context;


    public HintDismissListener(XiaomiPermissionDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * When view is clicked
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        if (XiaomiPermissionDialog.enabledClickCount >= 2) {
            XiaomiPermissionDialog.enabledClickCount = 0;
            SharedPreferences.Editor editor = context.getSharedPreferences(StoragePaths.configName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(StoragePaths.permissionKeyName, true);
            // apply writes in the background, so dismissal does not wait for the disk.
            editor.apply();
            owner.dialog.dismiss();
        } else {
            XiaomiPermissionDialog.enabledClickCount++;
        }
    }
}
