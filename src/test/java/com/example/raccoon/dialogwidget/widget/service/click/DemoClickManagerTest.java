/*
 * Checks DemoClickManager's multi-tap handling. tap sends N start commands, each carrying the demo
 * card's view id, to one service object. It then advances the main looper past the service's own
 * click delay so the gathered count is dispatched. The outcome is read back from the shadow
 * application. One tap gives a broadcast with action ACTION_DEMO_UPDATE, two taps start
 * DemoEditActivity, and three taps give neither. Two taps also give neither once the double_click
 * setting is false.
 */
package com.example.raccoon.dialogwidget.widget.service.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DemoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.StoragePaths;

/**
 * Tap counting of the WidgetClickService family: the taps that arrive within the window are
 * dispatched once, by their count.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoClickManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void tap(int times) {
        // Every tap goes to this same service object, which is where the taps within the window
        // are counted together.
        DemoClickManager service = Robolectric.buildService(DemoClickManager.class).create().get();
        Intent intent = new Intent().putExtra("viewId", R.id.act_main__cardDemo);
        for (int i = 0; i < times; i++) {
            // Start ids run from 1 to times, numbering successive starts as the system would.
            service.onStartCommand(intent, 0, i + 1);
        }
        // Idles for the service's own delay plus 50 ms, so a 300 ms delay means 350 ms of looper
        // time. That carries the clock just past the window, and the pending dispatch runs before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.getClickDelay() + 50));
    }

    /**
     * Looks at every broadcast sent so far in the test and compares only the action.
     */
    private boolean demoUpdateBroadcast() {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("ACTION_DEMO_UPDATE".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void oneTapRunsTheSingleTapAction() {
        tap(1);
        assertTrue(demoUpdateBroadcast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void twoTapsOpenTheEditor() {
        tap(2);
        assertEquals(DemoEditActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!demoUpdateBroadcast());
    }

    @Test
    public void threeTapsRunNeitherTheSingleTapActionNorTheEditor() {
        tap(3);
        assertTrue(!demoUpdateBroadcast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void twoTapsDoNothingWhenDoubleClickIsOff() {
        // commit writes synchronously, so the setting is in place before the taps are handled.
        app.getSharedPreferences(StoragePaths.settingName, Context.MODE_PRIVATE).edit()
                .putBoolean("double_click", false).commit();
        tap(2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!demoUpdateBroadcast());
    }
}
