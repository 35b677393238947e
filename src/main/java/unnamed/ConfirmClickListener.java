/*
 * Dialog click handler that records in private shared preferences that the policy was read, then
 * reports the grant to MainActivity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener
{
    private final MainActivity activity;

    public ConfirmClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so any button wired to this listener records the grant.
        // apply() writes the flag asynchronously.
        SharedPreferences sp = activity.getSharedPreferences(StoragePaths.configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putBoolean(StoragePaths.privateReadKeyName,true);
        spEdit.apply();
        MainActivity.setPolicyGrantResult(activity,true);
    }
}
