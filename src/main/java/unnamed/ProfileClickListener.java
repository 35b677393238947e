/*
 * Dialog button listener that opens the profile screen through ProfileActivity.launch for
 * whichever button is pressed; the dialog passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ProfileActivity;

public class ProfileClickListener implements DialogInterface.OnClickListener {
    public ProfileClickListener(final NonCancelableDialog dialog) {
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        ProfileActivity.launch();
    }
}
