/*
 * Handles an input dialog for the app usage format text. The field starts with the stored format.
 * The positive button saves the text as typed to the widget feature, refreshes the owner's preview
 * and closes. The negative button resets the text to %s, and the neutral button inserts %s when it
 * is absent.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

public class UsageFormatDialogListener implements DialogBuilder2.InputCallback {
    public final UsageFormatHost owner;
    
    public UsageFormatDialogListener(final UsageFormatHost owner) {
        this.owner = owner;
    }
    
    public void initInput(final EditText editText) {
        editText.setText(WidgetDesignActivity.appWidget.getWidgetFeature().getAppUsageFormat());
    }
    
    @Override
    public void onPositiveClick(final AlertDialogBuilder alertDialogBuilder, final EditText editText) {
        // Saved without any check, so a format lacking %s, or an empty one, is stored as is.
        final String string = editText.getText().toString();
        final WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
        widgetFeature.setAppUsageFormat(string);
        widgetFeature.update(widgetFeature.getId());
        this.owner.refreshPreview();
        alertDialogBuilder.dismiss();
    }
    
    @Override
    public void onNegativeClick(AlertDialogBuilder alertDialogBuilder, EditText editText) {
        editText.setText("%s");
    }
    
    @Override
    public void onNeutralClick(final AlertDialogBuilder alertDialogBuilder, EditText editText) {
        final String string = editText.getText().toString();
        // Inserts at most one %s; pressing again once it is present does nothing.
        if (!string.contains("%s")) {
            final int selectionStart = editText.getSelectionStart();
            final Editable text = editText.getText();
            // The insert goes at the start of the selection and leaves any selected text in place
            // rather than replacing it.
            text.insert(selectionStart, "%s");
        }
    }
    
    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
    }
}
