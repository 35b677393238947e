/*
 * Edits the clock display format of the widget being designed through a text-input dialog built
 * with DialogBuilder2. onClick sets the button labels and title, attaches an InputCallback, seeds
 * the input through initInput, then shows the dialog. The callback's positive handler checks the
 * text and saves it to the shared WidgetStyle. It then redraws the home-screen widget and closes
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class ClockFormatItem extends BaseDialogItem implements View.OnClickListener {
    public ClockFormatItem(@NonNull PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public void bindView(@NonNull View view) {
        view.findViewById(R.id.time_format_tab).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());

        AlertController.AlertParams params = builder.params;
        params.mPositiveButtonText = "确定";
        // The params listeners stay null; every button handler written for this dialog lives in
        // the InputCallback set on the builder below.
        params.mPositiveButtonListener = null;
        params.mNeutralButtonText = "时间格式表";
        params.mNeutralButtonListener = null;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = null;
        params.mTitle = "设置时钟显示格式";

        DialogBuilder2.InputCallback callback = new DialogBuilder2.InputCallback() {
            @Override
            public void initInput(EditText editText) {
                String format = WidgetDesignActivity.appWidget.getWidgetStyle().getClockFormat();
                // A null or empty stored format falls back to MM/dd HH:mm, so a widget that never
                // had a format shows that pattern instead of a blank field.
                editText.setText(TextUtils.isEmpty(format) ? "MM/dd HH:mm" : format);
            }

            @Override
            public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
                String format = editText.getText().toString();
                // An empty entry shows a toast and returns early, so nothing is saved and the
                // dialog stays open.
                if (TextUtils.isEmpty(format)) {
                    FrameWorkWidget.showToast("请填写时钟显示格式");
                    return;
                }
                WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
                widgetStyle.setClockFormat(format);
                // The style row is persisted before refreshWidget, so the widget is redrawn with
                // the format just saved.
                widgetStyle.update(widgetStyle.getId());
                FrameWorkWidget.refreshWidget(WidgetDesignActivity.appWidget);
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {
                // Opens the format reference dialog; this handler does not dismiss the input
                // dialog, so the typed text is kept.
                new TimeFormatDialog(getContext());
            }

            @Override
            public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };
        builder.callback = callback;
        // initInput is called directly before show, so the EditText already holds the current
        // format when the dialog appears.
        callback.initInput(builder.editText);
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_time_format_select;
    }
}
