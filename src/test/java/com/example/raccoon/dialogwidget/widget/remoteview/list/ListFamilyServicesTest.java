/*
 * Binds ClipboardService, QuickStartService and NotificationBoxService through Robolectric, each
 * with the widget's row id in the intent's data URI, and counts the rows after onDataSetChanged.
 * The loaders are also called directly to check the order of the rows. NotificationStore.items is
 * static, so the @After method empties it to keep entries from reaching later tests.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppShortcuts;
import unnamed.NotificationBoxDataLoader;
import unnamed.NotificationItem;
import unnamed.NotificationStore;
import unnamed.QuickStartItem;

/**
 * The rows the clipboard, quick-start and notification-box services hand the launcher. The rows
 * themselves are not built: they need StringTable.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFamilyServicesTest {

    @After
    public void clearStore() {
        NotificationStore.items.clear();
    }

    private static AppWidget saveWidget() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(7);
        widget.save();
        return widget;
    }

    /**
     * onDataSetChanged is called before returning because the factory loads its rows there, as the
     * launcher would trigger.
     */
    private static RemoteViewsService.RemoteViewsFactory bind(Class<? extends RemoteViewsService> service, AppWidget widget) {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service)
                .onGetViewFactory(new Intent().setData(Uri.fromParts("widget", String.valueOf(widget.getId()), null)));
        factory.onDataSetChanged();
        return factory;
    }

    @Test
    public void clipboardRowsAreOnlyTheWidgetsOwnSnippets() {
        AppWidget widget = saveWidget();
        // Two snippets carry the widget feature's to-do id and the third carries another guid, so
        // only two rows are expected.
        saveSnippet(widget.getWidgetFeature().getTodoId(), "mine 1");
        saveSnippet(widget.getWidgetFeature().getTodoId(), "mine 2");
        saveSnippet("todo-of-another-widget", "other");
        assertEquals(2, bind(ClipboardService.class, widget).getCount());
    }

    @Test
    public void quickStartRowsAreTheChosenShortcutsOrAllWhenNoneWereChosen() {
        AppWidget widget = saveWidget();
        // With no shortcuts chosen, every entry of AppShortcuts.apps is a row.
        assertEquals(AppShortcuts.apps.size(), bind(QuickStartService.class, widget).getCount());

        // "5,1," gives two items in the order written, 5 then 1, not sorted, and the trailing
        // comma adds no item. The feature is saved with update() and reloaded eagerly so that
        // loadItems sees the stored ids.
        widget.getWidgetFeature().setQuickIds("5,1,");
        widget.getWidgetFeature().update(widget.getWidgetFeature().getId());
        List<QuickStartItem> items = unnamed.QuickStartDataLoader.loadItems(
                org.litepal.LitePal.find(AppWidget.class, widget.getId(), true).getWidgetFeature());
        assertEquals(2, items.size());
        assertEquals(5, items.get(0).id);
        assertEquals(1, items.get(1).id);
    }

    @Test
    public void notificationRowsAreTheKeptNotificationsNewestFirst() {
        // Inserted out of order with stamps 1000, 3000 and 2000; the loader must return them by
        // stamp, largest first: new, mid, old.
        NotificationStore.items.put("a", new NotificationItem("a", "p", "old", "", null, null, 1000L));
        NotificationStore.items.put("b", new NotificationItem("b", "p", "new", "", null, null, 3000L));
        NotificationStore.items.put("c", new NotificationItem("c", "p", "mid", "", null, null, 2000L));
        assertEquals(3, bind(NotificationBoxService.class, saveWidget()).getCount());
        List<NotificationItem> items = NotificationBoxDataLoader.loadItems();
        assertEquals("new", items.get(0).title);
        assertEquals("mid", items.get(1).title);
        assertEquals("old", items.get(2).title);
    }

    private static void saveSnippet(String guid, String title) {
        ClipboardItem item = new ClipboardItem();
        item.setGuid(guid);
        item.setTitle(title);
        item.save();
    }
}
