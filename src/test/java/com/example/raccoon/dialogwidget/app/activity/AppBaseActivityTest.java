/*
 * Builds the app's accessibility screen through Robolectric and checks two things: the order of
 * its hooks inside onCreate, and the static ActivityStack list it joins on create and leaves on
 * destroy.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityStack;

/**
 * The base screen as the app's own GetAccessibilityActivity uses it: layout first, then initView,
 * loadIntentData and initData, and the screen listed in ActivityStack while it lives.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBaseActivityTest {

    /**
     * GetAccessibilityActivity unchanged, noting when its hooks run and whether the layout is
     * already in place then.
     */
    public static class RecordingActivity extends GetAccessibilityActivity {
        /**
         * Filled by the overridden hooks in the order they run, each entry noting whether the
         * layout was in place at that moment.
         */
        public final List<String> calls = new ArrayList<>();

        @Override
        public void initView() {
            calls.add("initView, layout set: " + layoutSet());
            super.initView();
        }

        @Override
        public void loadIntentData() {
            calls.add("loadIntentData, layout set: " + layoutSet());
        }

        @Override
        public void initData() {
            calls.add("initData, layout set: " + layoutSet());
            super.initData();
        }

        /**
         * Once setContentView has run, the content frame holds exactly one child, the inflated
         * layout.
         */
        private boolean layoutSet() {
            ViewGroup content = findViewById(android.R.id.content);
            return content != null && content.getChildCount() == 1;
        }
    }

    @Before
    public void clearStack() {
        // The list is static and outlives a test, so leftover activities would break the equality
        // check below.
        ActivityStack.activities.clear();
    }

    @Test
    public void hooksRunInOrderAfterTheLayout() {
        // Only create is run, so the hooks are shown to run within onCreate itself.
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).create().get();

        assertEquals(Arrays.asList("initView, layout set: true", "loadIntentData, layout set: true",
                "initData, layout set: true"), activity.calls);
        // Its toolbar id is 0, so it has no toolbar and no action bar.
        assertNull(activity.toolbar);
        assertNull(activity.getSupportActionBar());
        // initData's own body ran: the permission dialog is up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void listedWhileAliveAndFinishedByClassName() {
        ActivityController<GetAccessibilityActivity> controller =
                Robolectric.buildActivity(GetAccessibilityActivity.class).create();
        GetAccessibilityActivity activity = controller.get();
        // A single entry, the new activity, proves it was listed during create.
        assertEquals(Arrays.asList(activity), ActivityStack.activities);

        // Only the exact class name counts.
        ActivityStack.finishByClassName(RecordingActivity.class.getName());
        // Another class's name finishes nothing, even when that class extends this one.
        assertFalse(activity.isFinishing());
        ActivityStack.finishByClassName(GetAccessibilityActivity.class.getName());
        assertTrue(activity.isFinishing());

        // Destroying the activity takes it off the list.
        controller.destroy();
        assertTrue(ActivityStack.activities.isEmpty());
    }
}
