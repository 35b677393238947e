/*
 * Builds one month of cells with CalendarDataLoader.buildMonth for a date and a to-do guid. It
 * checks the cells' dates, their lunar labels and how many of that guid's to-dos fall on each day.
 * A second test binds CalendarService as the launcher would, with the widget's row id in the
 * intent data, and counts the factory's items.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDataLoader;

/**
 * The calendar grid: six weeks from the Sunday before the 1st, the lunar day of each cell, and
 * the count of the widget's to-dos of each day. The cells themselves are not built: they need
 * StringTable.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarServiceTest {

    @Test
    public void february2024StartsOnJanuary28AndHasTheNewYear() {
        Calendar day = Calendar.getInstance();
        // Only the month matters here; any day in February gives the same grid.
        day.set(2024, Calendar.FEBRUARY, 15, 9, 30);
        String guid = "todo-calendar-test";
        Calendar newYear = Calendar.getInstance();
        newYear.set(2024, Calendar.FEBRUARY, 10, 20, 0);
        // Two to-dos on 10 February a minute apart, plus one of another guid that must not be
        // counted.
        saveToDo(guid, newYear.getTimeInMillis());
        saveToDo(guid, newYear.getTimeInMillis() + 60_000);
        saveToDo("todo-of-another-widget", newYear.getTimeInMillis());

        List<CalendarItem> cells = CalendarDataLoader.buildMonth(day, guid);
        assertEquals(42, cells.size());
        // 1 February 2024 is a Thursday, so the grid starts on Sunday 28 January (Sun 28, Mon 29,
        // Tue 30, Wed 31) and the 1st is cell 4.
        assertEquals("28", cells.get(0).getDay());
        assertFalse(cells.get(0).isCurrentMonth());
        assertEquals("1", cells.get(4).getDay());
        assertTrue(cells.get(4).isCurrentMonth());
        // 2024-02-10 is the first day of the lunar year, shown by its month's name.
        assertEquals("10", cells.get(13).getDay());
        assertEquals("正月", cells.get(13).getLunarDay());
        assertEquals("初二", cells.get(14).getLunarDay());
        // Cell 13 (10 February) counts this guid's two to-dos only; cell 14 (11 February) has
        // none.
        assertEquals(2, cells.get(13).getTodoCount());
        assertEquals(0, cells.get(14).getTodoCount());
    }

    @Test
    public void theServiceGivesSixWeeksOfTheWidgetsMonth() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(17);
        widget.save();
        // The data URI carries the widget's row id from getId(), not the app widget id 17.
        CalendarDataLoader loader = (CalendarDataLoader) Robolectric.setupService(CalendarService.class)
                .onGetViewFactory(new Intent().setData(Uri.fromParts("widget", String.valueOf(widget.getId()), null)));
        loader.onDataSetChanged();
        // After onDataSetChanged loads the month, the factory gives 42 items, six weeks of seven
        // days.
        assertEquals(42, loader.getCount());
    }

    private static void saveToDo(String guid, long calendarTime) {
        ToDoItem item = new ToDoItem();
        item.setGuid(guid);
        item.setTitle("t");
        item.setCalendarTime(calendarTime);
        item.save();
    }
}
