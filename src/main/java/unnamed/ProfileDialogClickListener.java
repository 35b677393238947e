package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ProfileBaseActivity;

public class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileBaseActivity activity;

    public ProfileDialogClickListener(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button reloads the profile data, because which is ignored.
        ProfileBaseActivity.loadProfileData(activity);
    }
}
