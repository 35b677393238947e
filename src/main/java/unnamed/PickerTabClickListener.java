/*
 * Click listener that flips a WheelDatePicker between its YEAR and DAY view modes on each tap; in
 * any other mode the click does nothing.
 */
package unnamed;

import android.view.View;

public class PickerTabClickListener implements View.OnClickListener {

            public final WheelDatePicker picker;

            public PickerTabClickListener(WheelDatePicker datePicker) {
                picker = datePicker;
            }

            @Override
            public void onClick(View view) {
                // The mode is read from the picker's currentField on every click, so the next tap
                // toggles back only once switchTo has updated that field.
                if (picker.currentField == WheelDatePicker.ViewMode.YEAR) {
                    picker.switchTo(WheelDatePicker.ViewMode.DAY);
                } else if (picker.currentField == WheelDatePicker.ViewMode.DAY) {
                    picker.switchTo(WheelDatePicker.ViewMode.YEAR);
                }
            }
        }
