/*
 * Sends FrameWorkWidget the broadcasts Android would, and checks the LitePal rows and service
 * starts that follow. An update for a new app widget id must create one AppWidget row of type
 * NULL, with style and feature, and start ScheduleService for that id. Repeating the update must
 * not add a row. refreshWidgets(type) is checked against the shadow AppWidgetManager. Only ids
 * bound to this provider and stored with that type get drawn, and drawing shows up as the thrown
 * LinkageError.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.service.widget.ScheduleService;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import unnamed.RemoteCardType;

/**
 * The provider as Android drives it. No widget is drawn here: every widget view needs
 * StringTable (WidgetRemoteViews' static block), which throws, so drawing a placed widget ends in
 * that throw.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameWorkWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateForANewIdCreatesItsRowOfTypeNullOnceAndSchedulesItsUpdate() {
        // Delivered through onReceive, so the provider's own dispatch of the update for id 42 is
        // what runs.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{42});
        new FrameWorkWidget().onReceive(app, update);

        AppWidget widget = AppWidget.findByAppWidgetId(42, true);
        assertNotNull(widget);
        assertEquals(RemoteCardType.NULL.typeId, widget.getAppWidgetType());
        assertNotNull(widget.getWidgetStyle());
        assertNotNull(widget.getWidgetFeature());
        // Other services may start as well, so the started list is searched by class name.
        Intent scheduled = nextStartedService(ScheduleService.class.getName());
        assertNotNull(scheduled);
        // ScheduleService gets the ids as an int array, and its first entry is the new id 42.
        assertEquals(42, scheduled.getIntArrayExtra(ScheduleService.EXTRA_APP_WIDGET_IDS)[0]);

        // A second update finds the row instead of adding one.
        new FrameWorkWidget().onReceive(app, update);
        // Queries the appwidgetid column with the id passed as a string argument.
        assertEquals(1, LitePal.where("appwidgetid = ?", "42").find(AppWidget.class).size());
    }

    @Test
    public void refreshByTypeDrawsOnlyPlacedWidgetsOfThatType() {
        // Binds app widget id 1 to this provider in the shadow manager. Only bound ids count as
        // placed.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, FrameWorkWidget.class);
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(1, info);
        saveWidget(1, RemoteCardType.TODO);
        // Type TARGET is stored for id 3, which is not on the home screen.
        saveWidget(3, RemoteCardType.TARGET);

        // Nothing placed of these types: nothing is drawn.
        FrameWorkWidget.refreshWidgets(RemoteCardType.TARGET.typeId);
        // No row of type TIME_LIST is stored at all.
        FrameWorkWidget.refreshWidgets(RemoteCardType.TIME_LIST.typeId);

        // The placed TODO widget is drawn, which ends in StringTable's throw.
        assertThrows(LinkageError.class, new ThrowingRunnable() {
            @Override
            public void run() {
                FrameWorkWidget.refreshWidgets(RemoteCardType.TODO.typeId);
            }
        });
    }

    private Intent nextStartedService(String className) {
        Intent intent;
        // Drains the started-service queue. Services passed over are consumed and not seen by
        // later calls.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void saveWidget(int appWidgetId, RemoteCardType type) {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setAppWidgetType(type.typeId);
        widget.save();
    }
}
