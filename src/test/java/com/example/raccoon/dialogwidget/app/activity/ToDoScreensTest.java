package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * The to-do and clipboard helper screens a list widget opens, on rows stored first.
 */
@RunWith(RobolectricTestRunner.class)
public class ToDoScreensTest {

    /**
     * Saves a widget with app widget id 7, then reloads it with eager loading (the true argument)
     * so the associated feature returned by getWidgetFeature() comes with it; the tests read the
     * to-do id from that feature.
     */
    private static AppWidget saveWidget() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(7);
        widget.save();
        return LitePal.find(AppWidget.class, widget.getId(), true);
    }

    /**
     * clear() zeroes every field first, so the stamp is exactly the start of the hour in local
     * time and two calls with the same arguments give equal values; the check on the added item's
     * calendar time depends on that. The month is a zero-based Calendar constant such as
     * Calendar.MAY.
     */
    private static long day(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the saved item so its generated id can be put in an intent.
     */
    private static ToDoItem saveToDo(String guid, String title, long calendarTime) {
        ToDoItem item = new ToDoItem();
        item.setGuid(guid);
        item.setTitle(title);
        item.setCalendarTime(calendarTime);
        item.save();
        return item;
    }

    private static AlertDialog latestDialog() {
        // Dialogs shown from posted work appear only after the looper runs. The cast assumes the
        // newest dialog is an AppCompat AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void calendarDayListsThatDayAndAddsToIt() {
        AppWidget widget = saveWidget();
        // The feature's to-do id is the guid that ties the to-dos below to this widget.
        String guid = widget.getWidgetFeature().getTodoId();
        // One item at 9:00 on 3 May and one on 4 May; the screen opened for 3 May must count only
        // the first.
        saveToDo(guid, "morning", day(2024, Calendar.MAY, 3, 9));
        saveToDo(guid, "other day", day(2024, Calendar.MAY, 4, 9));
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("CALENDAR_DAY_INTENT", day(2024, Calendar.MAY, 3, 0));

        CalendarTodoActivity activity = Robolectric.buildActivity(CalendarTodoActivity.class, intent).setup().get();
        assertEquals(1, activity.todoAdapter.getCount());

        // The toolbar's add button is passed in as if it had been tapped, which opens the input
        // dialog.
        activity.onMenuItemClick(new RoboMenuItem(R.id.toolbar_add_btn));
        AlertDialog dialog = latestDialog();
        EditText editText = firstEditText(dialog);
        editText.setText("evening");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The count rises to 2 without restarting the screen. The new item is stamped with the
        // day's midnight, not a clock time, and carries the widget's guid.
        assertEquals(2, activity.todoAdapter.getCount());
        ToDoItem added = LitePal.where("title = ?", "evening").findFirst(ToDoItem.class);
        assertEquals(day(2024, Calendar.MAY, 3, 0), added.getCalendarTime());
        assertEquals(guid, added.getGuid());
    }

    @Test
    public void editToDoRenamesAndDeletes() {
        AppWidget widget = saveWidget();
        ToDoItem item = saveToDo(widget.getWidgetFeature().getTodoId(), "buy milk", 0);
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("APPWIDGET_TODO_ITEM_ID", item.getId());

        ToDoEditActivity activity = Robolectric.buildActivity(ToDoEditActivity.class, intent).setup().get();
        // The edit screen opens its dialog as soon as it starts, prefilled with the stored title.
        AlertDialog dialog = latestDialog();
        EditText editText = firstEditText(dialog);
        assertEquals("buy milk", editText.getText().toString());
        // An empty title is refused with a toast and nothing is saved; the same dialog stays open
        // for the second try.
        editText.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请填写输入内容", ShadowToast.getTextOfLatestToast());
        editText.setText("buy bread");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("buy bread", LitePal.find(ToDoItem.class, item.getId()).getTitle());
        // Idling lets the posted finish run before isFinishing() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A second start with the same intent; the negative button deletes the item instead of
        // saving it.
        Robolectric.buildActivity(ToDoEditActivity.class, intent).setup();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(LitePal.find(ToDoItem.class, item.getId()));
    }

    @Test
    public void editClipboardSnippetUpdatesAndDeletes() {
        AppWidget widget = saveWidget();
        ClipboardItem item = new ClipboardItem();
        item.setGuid(widget.getWidgetFeature().getTodoId());
        item.setTitle("old text");
        item.save();
        Intent intent = new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("APPWIDGET_CLIPBOARD_ITEM_ID", item.getId());

        Robolectric.buildActivity(ClipboardEditActivity.class, intent).setup();
        AlertDialog dialog = latestDialog();
        EditText editText = firstEditText(dialog);
        assertEquals("old text", editText.getText().toString());
        editText.setText("new text");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("new text", LitePal.find(ClipboardItem.class, item.getId()).getTitle());

        // On this screen the neutral button deletes, whereas the to-do screen deletes with the
        // negative button; no clipboard rows are left afterwards.
        Robolectric.buildActivity(ClipboardEditActivity.class, intent).setup();
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        List<ClipboardItem> left = LitePal.findAll(ClipboardItem.class);
        assertEquals(0, left.size());
    }

    /** The dialog's one text field. */
    static EditText firstEditText(android.app.Dialog dialog) {
        return findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order: returns the view itself if it is an EditText, otherwise the
     * first match among its children, otherwise null. If a dialog held several fields, the first
     * in tree order would win.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
