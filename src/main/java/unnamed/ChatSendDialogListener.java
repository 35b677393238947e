/*
 * Handles the buttons of a text-input dialog that sends a chat message to the activity's widget,
 * and closes the activity once the dialog goes away.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.ChatSendActivity;
import com.example.raccoon.dialogwidget.widget.service.widget.RealTimeService;

public class ChatSendDialogListener implements DialogBuilder2.InputCallback {
  public final ChatSendActivity activity;

  public ChatSendDialogListener(ChatSendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositiveClick(AlertDialogBuilder dialog, EditText inputEdit) {
    String content = inputEdit.getText().toString();
    // Empty input keeps the dialog open and only shows a notice, so nothing is sent.
    if (!TextUtils.isEmpty(content)) {
      RealTimeService.sendMessage(activity.appWidget, content);
      dialog.dismiss();
    } else {
      activity.showMessage(StringTable.decodeString(33));
    }
  }

  @Override
  public void onNegativeClick(AlertDialogBuilder dialog, EditText input) {
    dialog.dismiss();
  }

  @Override
  public void onNeutralClick(AlertDialogBuilder dialog, EditText input) {
    input.setText(StringTable.decodeString(34));
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Runs after every dismiss, including those from the positive and negative buttons, so each of
    // those paths ends the activity.
    activity.finish();
  }
}
