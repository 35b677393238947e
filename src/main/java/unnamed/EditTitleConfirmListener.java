/*
 * Drives the rename dialog of a check-in item. The field starts with the current title, and a
 * confirm sends the new title to the server through CheckInRequestTask. Only that task's callback
 * changes the local item, its saved row, the fragment's name summary and the home-screen widget.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.CheckInDetailActivity;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.HttpUrl;

/**
 * The rename dialog of the check-in detail: 修改 renames the item on the server and then here,
 * 取消 closes.
 */
public class EditTitleConfirmListener implements DialogBuilder2.InputCallback {
    public final CheckInDetailActivity.CheckInDetailPreferenceFragment fragment;

    public EditTitleConfirmListener(CheckInDetailActivity.CheckInDetailPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initInput(EditText editText) {
        // Prefilled so that the user edits the saved title instead of typing it again.
        editText.setText(fragment.checkInItem.getTitle());
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        final String title = editText.getText().toString();
        // Returning here keeps the dialog open, so the user can type a title and confirm again.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(fragment.requireContext(), "请输入打卡标题", Toast.LENGTH_SHORT).show();
            return;
        }
        final CheckInItem item = fragment.checkInItem;
        // The uid is appended to the path and the title is added as an encoded query parameter, so
        // a title with spaces or Chinese text is percent-encoded by HttpUrl.
        String url = HttpUrl.get(ApiUrls.checkInEditTitleUrl + item.getUid()).newBuilder()
                .addQueryParameter("title", title).build().toString();
        CheckInRequestTask.run(fragment.requireActivity(), url, "修改中...", body -> {
            item.setTitle(title);
            item.save();
            fragment.namePref.setSummary(title);
            FrameWorkWidget.refreshWidget(fragment.appWidget);
        });
        // Dismissed right away, before the request answers; the local title changes only inside
        // the callback above.
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
        dialog.dismiss();
    }
}
