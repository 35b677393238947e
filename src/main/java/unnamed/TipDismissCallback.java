/*
 * Click handler for the welcome snackbar's action. It gets the activity, the preferences and the
 * snackbar it controls through its constructor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * The welcome snackbar's "了解" action: stores "tip" so the welcome is not shown again, and closes
 * the snackbar.
 */
public class TipDismissCallback implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final Snackbar snackbar;

    public TipDismissCallback(MainActivity activity, SharedPreferences preferences, Snackbar snackbar) {
        this.activity = activity;
        this.preferences = preferences;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        // apply() writes the flag asynchronously and returns at once, so the snackbar is dismissed
        // without waiting for the disk write.
        preferences.edit().putBoolean("tip", true).apply();
        snackbar.dismiss();
    }
}
