/*
 * Starts MainActivity under Robolectric and idles the main looper so posted work such as the
 * first-run dialogs and the welcome snackbar appears. It then finds dialogs by their button text
 * and views by their shown text. The checks that a first-run prompt stays dismissed start the
 * screen twice in one test, because the flag written by the first start's button is read by the
 * second. start() resets ShadowDialog between the two starts and records the screen in last, so
 * the @After method can close the snackbar.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.service.click.DemoClickManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PreviewAdapter;
import unnamed.RemoteCardType;
import unnamed.XiaomiPermissionDialog;

/**
 * The main screen as the app starts it: its header and preview cards, the first-run dialogs that
 * store a flag and are gone on the next start, and the demo card.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs only the tasks already due; the looper clock does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the test started last. */
    private static MainActivity last;

    /** A new start of the main screen, with the dialogs of earlier starts forgotten. */
    private static MainActivity start() {
        // Without the reset, the first start's dialogs would still be listed by getShownDialogs,
        // and a "not shown again" check could find them.
        ShadowDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return last = activity;
    }

    /**
     * Material keeps one snackbar current across tests; the next test's welcome snackbar would
     * wait for this one to go, so the test that showed it closes it.
     */
    @After
    public void closeWelcomeTip() {
        // The snackbar is found by its action text. When no screen was started or the tip is
        // already gone, nothing is clicked.
        TextView action = last == null ? null : findText(last.getWindow().getDecorView(), "了解");
        if (action != null) {
            action.performClick();
            // Advancing the looper clock by a second lets the snackbar's delayed dismissal steps
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Cleared so that a later test never acts on this test's screen.
        last = null;
    }

    /** The shown alert dialog whose button has the text, or null. */
    private static AlertDialog shownDialog(int whichButton, String text) {
        // Scans every dialog shown since the last reset, but only ones still showing count, so a
        // dismissed dialog gives null. contentEquals compares against the button's CharSequence
        // text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                Button button = ((AlertDialog) dialog).getButton(whichButton);
                if (button != null && text.contentEquals(button.getText())) {
                    return (AlertDialog) dialog;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // isShown() requires the view and all its ancestors to be visible, so text in a hidden
        // part of the window never matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensAsTheLauncherWithOneCardPerType() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The launch intent is resolved from the manifest, which shows that MainActivity is the
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = last = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();

        assertEquals("(点击此处登陆账户)", activity.loginTipView.getText().toString());
        // One preview card for each value of RemoteCardType.valuesExceptNull().
        assertEquals(RemoteCardType.valuesExceptNull().size(), activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void acceptedPolicyIsNotAskedAgain() {
        start();
        // The policy dialog is recognised by its positive button's text alone.
        AlertDialog policy = shownDialog(DialogInterface.BUTTON_POSITIVE, "同意并已阅");
        assertNotNull(policy);

        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(policy.isShowing());

        start();
        assertNull(shownDialog(DialogInterface.BUTTON_POSITIVE, "同意并已阅"));
    }

    @Test
    public void acknowledgedChangeLogIsNotShownAgain() {
        start();
        AlertDialog changeLog = shownDialog(DialogInterface.BUTTON_POSITIVE, "明白");
        assertNotNull(changeLog);

        changeLog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(changeLog.isShowing());

        start();
        assertNull(shownDialog(DialogInterface.BUTTON_POSITIVE, "明白"));
    }

    @Test
    public void understoodWelcomeTipIsNotShownAgain() {
        MainActivity first = start();
        TextView action = findText(first.getWindow().getDecorView(), "了解");
        assertNotNull(action);

        action.performClick();
        idle();

        MainActivity second = start();
        assertNull(findText(second.getWindow().getDecorView(), "了解"));
    }

    @Test
    public void xiaomiHintTappedThreeTimesIsNotShownAgain() {
        // setBrand makes Build.BRAND report the brand that brings up the hint. The static tap
        // counter is zeroed because a static field can keep its value from an earlier test in the
        // same run.
        ShadowBuild.setBrand("Xiaomi");
        XiaomiPermissionDialog.enabledClickCount = 0;
        String done = "我已开启(点三次后不再显示)";
        start();
        AlertDialog hint = shownDialog(DialogInterface.BUTTON_NEUTRAL, done);
        assertNotNull(hint);

        // The hint must close after the third tap on its neutral button and must be absent on the
        // next start.
        for (int i = 0; i < 3; i++) {
            hint.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            idle();
        }
        assertFalse(hint.isShowing());

        start();
        assertNull(shownDialog(DialogInterface.BUTTON_NEUTRAL, done));
    }

    @Test
    public void oneTapOnTheDemoCardShowsANumberFrom10To59() {
        MainActivity activity = start();
        activity.findViewById(R.id.act_main__cardDemo).performClick();

        // The tap may start several services. The loop skips queued service intents until it
        // reaches the one for DemoClickManager, and it fails if the queue runs out first.
        Intent tap;
        do {
            tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(tap);
        } while (!DemoClickManager.class.getName().equals(tap.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the service is built and handed
        // the intent here, with flags 0 and start id 1.
        Robolectric.buildService(DemoClickManager.class, tap).create().startCommand(0, 1);
        // A tap counts as single once the click window has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The demo card shows the drawn number in the nick text view; the assertion message
        // carries the value if it falls outside 10 to 59.
        int shown = Integer.parseInt(activity.nickTextView.getText().toString());
        assertTrue(String.valueOf(shown), shown >= 10 && shown <= 59);
    }

    @Test
    public void aCardWhosePreviewIsNotBuiltKeepsNoOtherCardsPreviewOrTap() {
        MainActivity activity = start();
        PreviewAdapter adapter = (PreviewAdapter) activity.recyclerView.getAdapter();
        // Only position 0 gets a built preview. One holder is bound to 0 and then to 1, and after
        // the second bind the container must be empty and the button must have no listener left
        // from position 0.
        adapter.listener.previews.put(0, new FrameLayout(activity));
        PreviewAdapter.PreviewHolder holder = (PreviewAdapter.PreviewHolder) adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals(0, holder.container.getChildCount());
        assertFalse(holder.actionButton.hasOnClickListeners());
    }
}
