/*
 * Confirm-button handler that returns the picker's current colorCode as a result under result code
 * 41, then finishes the picker's activity.
 */
package unnamed;

import android.content.DialogInterface;

public class ColorConfirmListener implements DialogInterface.OnClickListener {

    public final ColorPickerActivity owner;

    public ColorConfirmListener(ColorPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ColorPickerActivity pickerActivity = owner;
        pickerActivity.activity.setResult(
                41, 
                pickerActivity.activity.getIntent().putExtra("COLOR_CODE_INTENT_KEY", pickerActivity.colorCode)
        );
        owner.activity.finish();
    }
}
