/*
 * Date row of the countdown editor. The summary and the picker both read timeTargetDate from the
 * design activity's current widget, where 0 means not set. A picked date is stored as the start of
 * that day in local time, saved, and the preview is redrawn.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Row for the date a countdown counts to (WidgetFeature.timeTargetDate, midnight of the chosen
 * day, in milliseconds); a tap opens a date picker.
 */
public class ExtraItem extends ClickRowItem implements DatePickerDialog.OnDateSetListener {

    public ExtraItem(PageItem.TabContainer container) {
        super(container, "目标日期");
    }

    @Override
    public void showSummary() {
        long date = WidgetDesignActivity.appWidget.getWidgetFeature().getTimeTargetDate();
        // Any nonzero value is formatted in the device's time zone; because it is stored as local
        // midnight, it shows as the day that was picked.
        updateSummary(R.id.click_row_summary, date == 0 ? "未设置"
                : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date));
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        long date = WidgetDesignActivity.appWidget.getWidgetFeature().getTimeTargetDate();
        // With no date set, the picker opens on today.
        if (date != 0) calendar.setTimeInMillis(date);
        new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so after set() the hours, minutes, seconds and milliseconds
        // are 0 and the value is the start of the day in the device's time zone; month is 0-based,
        // as DatePicker passes it.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
        feature.setTimeTargetDate(calendar.getTimeInMillis());
        feature.update(feature.getId());
        refreshPreview();
    }
}
