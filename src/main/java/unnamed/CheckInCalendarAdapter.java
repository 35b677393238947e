/*
 * A BaseAdapter for a grid of check-in days. A cell reuses convertView when one is given. Text
 * colour, typeface and background are set on every bind, so a recycled cell never keeps another
 * day's look.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CheckInCalendarItem;

import java.util.List;

/**
 * The cells of the check-in month grid: the day and its lunar name. A checked-in day is filled,
 * the start day is bold and today is coloured; blank cells pad the first week.
 */
public class CheckInCalendarAdapter extends BaseAdapter {
    public static final int CHECKED_COLOR = 0xFF4CAF50;
    public static final int TODAY_COLOR = 0xFFFF5722;

    public final List<CheckInCalendarItem> items;

    public CheckInCalendarAdapter(List<CheckInCalendarItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : View.inflate(parent.getContext(), R.layout.item_check_in_calendar, null);
        CheckInCalendarItem item = items.get(position);
        TextView dayText = view.findViewById(R.id.check_in_day_tv);
        TextView lunarText = view.findViewById(R.id.check_in_lunar_tv);
        dayText.setText(item.getDay());
        lunarText.setText(item.getLunarDay());
        // Checked-in wins over isEnd: a checked-in day is white on green, an unchecked isEnd day
        // is orange on clear, and every other day is dark grey.
        int textColor = item.isCheckIn() ? Color.WHITE : item.isEnd() ? TODAY_COLOR : Color.DKGRAY;
        dayText.setTextColor(textColor);
        lunarText.setTextColor(textColor);
        // Only the day number turns bold; the lunar text keeps the typeface it has.
        dayText.setTypeface(null, item.isStart() ? Typeface.BOLD : Typeface.NORMAL);
        view.setBackgroundColor(item.isCheckIn() ? CHECKED_COLOR : Color.TRANSPARENT);
        return view;
    }
}
