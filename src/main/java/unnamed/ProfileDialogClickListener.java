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
        // Every button deletes the account and reloads the profile, because which is ignored.
        ProfileBaseActivity.loadProfile(activity);
    }
}
