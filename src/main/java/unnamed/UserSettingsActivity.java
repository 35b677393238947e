/*
 * An AppBaseActivity screen with a single clickable row, for which the activity itself is the
 * click listener. initData loads the stored login and labels the row with the current nick.
 * Tapping the row opens a dialog whose EditText starts with that nick. Confirming hands the
 * trimmed text to NickUpdateTask, run through a BackgroundTask from ImageLoader.createTask.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

/**
 * The signed-in user's settings: the nick, changed on the server by NickUpdateTask. Without a
 * stored login the screen closes.
 */
public class UserSettingsActivity extends AppBaseActivity {
    public LoginInfo user;
    /**
     * Assigned in initView; setNickItemText uses it, so initView has to run before initData.
     */
    public TextView nickItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_settings;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isShowBackIcon() {
        return true;
    }

    @Override
    public void initView() {
        nickItem = findViewById(R.id.nick_item);
        nickItem.setOnClickListener(this);
    }

    @Override
    public void initData() {
        user = LoginInfo.get();
        // Returning right after finish() skips setNickItemText, which would read the null user.
        if (user == null) {
            finish();
            return;
        }
        setNickItemText("设置昵称（当前：" + user.getUserNick() + "）");
    }

    public void setNickItemText(String text) {
        nickItem.setText(text);
    }

    @Override
    public void onBtnClick(View v) {
        // The activity may receive clicks from any view it registered, so only the nick row opens
        // the dialog.
        if (v.getId() != R.id.nick_item) {
            return;
        }
        final EditText editText = new EditText(this);
        editText.setText(user.getUserNick());
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        builder.params.mTitle = "设置昵称";
        builder.params.mView = editText;
        builder.params.mPositiveButtonText = "确定";
        builder.params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The task's callback is set to the NickUpdateTask before runTask, so the task
                // reports its results to that object.
                BackgroundTask task = ImageLoader.createTask(UserSettingsActivity.this);
                // trim() removes surrounding spaces; an entry of only spaces becomes an empty
                // string and is passed on as it is.
                NickUpdateTask nickTask = new NickUpdateTask(UserSettingsActivity.this, editText.getText().toString().trim());
                task.taskCallback = nickTask;
                nickTask.runTask(task);
            }
        };
        builder.params.mNegativeButtonText = "取消";
        builder.show();
    }
}
