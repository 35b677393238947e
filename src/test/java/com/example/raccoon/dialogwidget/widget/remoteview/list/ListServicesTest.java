package com.example.raccoon.dialogwidget.widget.remoteview.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list widgets' RemoteViewsServices as the launcher binds them: the bind intent names the
 * widget's row in its data URI (WidgetRemoteViews.setRemoteAdapter), and the factory counts one
 * row per stored item. The rows themselves are not built: they need StringTable.
 */
@RunWith(RobolectricTestRunner.class)
public class ListServicesTest {

    /**
     * Saves a row with app widget id 5. Saving assigns the database id that bindIntent later
     * carries, and the saved widget's feature supplies the to-do list id.
     */
    private static AppWidget saveWidget() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(5);
        widget.save();
        return widget;
    }

    private static Intent bindIntent(long widgetDbId) {
        // Only the data URI is set, with no action or extras: scheme "widget" and the database id
        // as the scheme-specific part, so id 1 gives widget:1.
        return new Intent().setData(Uri.fromParts("widget", String.valueOf(widgetDbId), null));
    }

    @Test
    public void timeListRowsAreEveryStoredEntry() {
        AppWidget widget = saveWidget();
        // None of the three entries names a widget, yet all three are expected in the count.
        new TimeListItem().setTitle("a").setTarget(1000L).save();
        new TimeListItem().setTitle("b").setTarget(2000L).save();
        new TimeListItem().setTitle("c").setTarget(3000L).save();

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(TimeListService.class)
                .onGetViewFactory(bindIntent(widget.getId()));
        factory.onDataSetChanged();
        assertEquals(3, factory.getCount());
    }

    @Test
    public void toDoRowsAreOnlyTheWidgetsOwnList() {
        AppWidget widget = saveWidget();
        saveToDo(widget.getWidgetFeature().getTodoId(), "mine 1");
        saveToDo(widget.getWidgetFeature().getTodoId(), "mine 2");
        // No saved widget owns this guid, so the item must be left out: 2 of the 3 stored items
        // count.
        saveToDo("todo-of-another-widget", "other");

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ToDoService.class)
                .onGetViewFactory(bindIntent(widget.getId()));
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
    }

    @Test
    public void aBindIntentNamingNoStoredWidgetHasNoRows() {
        new TimeListItem().setTitle("a").setTarget(1000L).save();
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(TimeListService.class)
                .onGetViewFactory(bindIntent(999));
        factory.onDataSetChanged();
        assertEquals(0, factory.getCount());
    }

    private static void saveToDo(String guid, String title) {
        ToDoItem item = new ToDoItem();
        item.setGuid(guid);
        item.setTitle(title);
        item.save();
    }
}
