/*
 * Checks go through static calls on Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww, with LoginInfo's stored
 * login as the state the gate reads; each step of the gate test stores a new login before it calls
 * again.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * The rules of the app's own utility class: the member gate on the stored login, JSON parsing and
 * colour handling.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    /**
     * Replaces the stored login under the token "token" with one holding only a userId and a
     * vipExpiryDate, given in epoch milliseconds.
     */
    private static void storeLogin(long vipExpiry) {
        LoginInfo.cache("token", new Gson().fromJson(
                "{\"code\":0,\"data\":{\"userId\":\"u1\",\"vipExpiryDate\":" + vipExpiry + "}}",
                LoginResp.class));
    }

    @Test
    public void memberGatePassesOnlyAStoredLoginWhoseMembershipHasNotRunOut() {
        // A started activity is needed because a refusal shows a dialog on it and the prompt's
        // button starts another screen from it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // No login stored: refused with a prompt.
        assertFalse(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(activity));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Dismissed so the next refusal's dialog can be told apart from this one.
        prompt.dismiss();

        // Membership ran out an hour ago: refused; the prompt's button opens the profile, where
        // membership is sold, and the prompt's dismissal reaches the listener.
        storeLogin(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1));
        // A one-slot array lets the anonymous listener record that it was called.
        final boolean[] dismissed = {false};
        assertFalse(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000000(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissed[0] = true;
            }
        }));
        Dialog expiredPrompt = ShadowDialog.getLatestDialog();
        // Comparing by identity proves a fresh dialog was shown, not the earlier one found again.
        assertTrue(expiredPrompt != prompt && expiredPrompt.isShowing());
        ((AlertDialog) expiredPrompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted on the main looper before the start and the dismissal are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.raccoon.dialogwidget.app.activity.ProfileActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dismissed[0]);

        // Membership runs out tomorrow: passes, and no new prompt is shown.
        storeLogin(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        assertTrue(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(activity));
        // A passing call accepts a null listener, since no dialog is shown that would need one.
        assertTrue(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000000(activity, null));
        // The latest dialog is still the expired prompt, so neither passing call showed anything.
        assertTrue(ShadowDialog.getLatestDialog() == expiredPrompt);
    }

    @Test
    public void jsonThatDoesNotParseGivesNull() {
        // A nonzero code still parses: only malformed text yields null, not the status the server
        // reports.
        LoginResp resp = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(
                "{\"code\":9,\"data\":{\"userId\":\"u1\"}}", LoginResp.class);
        assertEquals("u1", resp.getData().getUserId());
        // An HTML error page, a cut-off object and null all come back as null rather than
        // throwing.
        assertNull(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson("<html>502</html>", LoginResp.class));
        assertNull(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson("{\"code\":", LoginResp.class));
        assertNull(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(null, LoginResp.class));
    }

    @Test
    public void coloursAreCheckedAndTheirAlphaRoundTrips() {
        assertTrue(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl("#e57373"));
        // Both the six-digit form and the eight-digit form with alpha first are accepted.
        assertTrue(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl("#82795548"));
        assertFalse(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl("#GG0000"));
        assertFalse(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(""));
        assertFalse(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(null));

        // With no alpha digits the colour reads as fully opaque, 255.
        assertEquals(255, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk("#e57373"));
        // The first pair of the eight-digit form is the alpha: 0x82 is 130.
        assertEquals(0x82, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk("#82795548"));
        String half = Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww("#e57373", 128);
        // 128 is 0x80, written in front of the colour, which comes back uppercased.
        assertEquals("#80E57373", half);
        assertEquals(128, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(half));
        // Setting alpha on an eight-digit colour replaces its alpha pair rather than adding
        // another.
        assertEquals("#FFE57373", Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(half, 255));
        // Out of range alpha is kept within 0 to 255; text that is no colour reads as opaque white.
        assertEquals(0, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(half, -5)));
        assertEquals("#FFFFFFFF", Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000("blue-ish"));
        assertEquals(255, Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk("blue-ish"));
    }
}
