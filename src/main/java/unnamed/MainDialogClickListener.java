/*
 * Dialog button handler that, whichever button is pressed, records the policy grant result as
 * false for the main activity and then finishes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        MainActivity.setPolicyGrantResult(activity, false);
        activity.finish();
    }
}
