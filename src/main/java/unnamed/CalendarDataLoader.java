/*
 * Supplies the calendar widget's list. loadData rebuilds items from the current date and the
 * widget's to-do id, and newRow gives the row view that each cell is drawn into. buildMonth is
 * static and takes the day as a parameter, so any Calendar can be passed to it, not only the
 * current one.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cells of the calendar widget: six weeks from the Sunday on or before the 1st of this month,
 * each day with its lunar text and its count of the widget's to-dos.
 */
public class CalendarDataLoader extends BaseRemoteViewsFactory<CalendarItem> {

    public CalendarDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        items = buildMonth(Calendar.getInstance(), appWidget.getWidgetFeature().getTodoId());
    }

    /**
     * 42 cells of the month of the given day, starting on a Sunday; each at local midnight.
     */
    public static List<CalendarItem> buildMonth(Calendar today, String guid) {
        List<CalendarItem> cells = new ArrayList<>();
        // The Calendar is cloned so the caller's instance is not moved by the steps below.
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int month = day.get(Calendar.MONTH);
        // This steps back to that week's Sunday. If the 1st is a Wednesday (DAY_OF_WEEK 4), it
        // moves by 1 - 4 = -3 days; if the 1st is a Sunday it moves 0.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // 42 cells are six rows of seven, which is enough for any month however its days fall.
        for (int i = 0; i < 42; i++) {
            long start = day.getTimeInMillis();
            LunarDate lunar = LunarDateBase.fromSolar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH));
            String dayText = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // month was read on the 1st, before stepping back, so leading days of the previous
            // month and trailing days of the next are marked false.
            boolean currentMonth = day.get(Calendar.MONTH) == month;
            // The day is advanced before the query, so its time is the next midnight, the
            // exclusive end of this cell's range [start, next).
            day.add(Calendar.DAY_OF_MONTH, 1);
            // A null guid gives every cell a count of 0 without querying; otherwise one query runs
            // per cell, 42 per load.
            int todoCount = guid == null ? 0 : LitePal.where("guid = ? and calendarTime >= ? and calendarTime < ?",
                    guid, String.valueOf(start), String.valueOf(day.getTimeInMillis())).find(ToDoItem.class).size();
            cells.add(new CalendarItem(dayText, lunar.getLunarDayText(), start, todoCount, currentMonth));
        }
        return cells;
    }

    @Override
    public CalendarDayItem newRow() {
        return new CalendarDayItem(App.context, appWidget);
    }
}
