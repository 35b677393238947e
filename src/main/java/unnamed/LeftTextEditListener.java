/*
 * Saves new left-side text for the widget being designed. On confirm it writes non-empty input
 * into the feature of WidgetDesignActivity's static appWidget, saves that record, asks the
 * StylePresetItem to refresh its preview and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

public class LeftTextEditListener implements DialogBuilder2.InputCallback {

    public final StylePresetItem editHost;

    public LeftTextEditListener(StylePresetItem editHost) {
        this.editHost = editHost;
    }

    @Override
    public void onPositiveClick(AlertDialogBuilder dialog, EditText editText) {
        String newText = editText.getText().toString();
        // Empty input is ignored and the dialog stays open, so a blank value never overwrites the
        // stored text.
        if (!TextUtils.isEmpty(newText)) {
            WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
            widgetFeature.setpSiteLeftText(newText);
            // Writes the changed feature back to its stored row, matched by its own id, before the
            // preview refreshes.
            widgetFeature.update(widgetFeature.getId());
            editHost.refreshPreview();
            dialog.dismiss();
        }
    }

    /**
     * Cancel closes the dialog without saving. The neutral button and onDismiss do nothing.
     */
    @Override
    public void onNegativeClick(AlertDialogBuilder dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralClick(AlertDialogBuilder dialog, EditText editText) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        
    }
}
