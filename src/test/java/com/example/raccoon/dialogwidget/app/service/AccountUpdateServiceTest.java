/*
 * Calls AccountUpdateService.requestLogin() and takes the service intent it started from the
 * application's shadow. It then builds the service and calls onHandleIntent directly, since
 * Robolectric does not deliver started-service intents itself. The result is judged only by the
 * stored LoginInfo row: still absent without a login, and unchanged when the login was refreshed
 * today.
 */
package com.example.raccoon.dialogwidget.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily refresh of the stored login: the service asks the server only when a login is stored
 * and was not refreshed today. (A refresh itself goes through AuthenticatedRequestBuilder, whose
 * headers come from StringTable, so it fails and has no test here.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountUpdateServiceTest {

    /** Starts the update as the app does and lets the service handle the intent it was sent. */
    private static void runRequestedUpdate() {
        AccountUpdateService.requestLogin();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Fails the test if requestLogin() queued no service start.
        assertNotNull(intent);
        AccountUpdateService service = Robolectric.buildService(AccountUpdateService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    @Test
    public void withoutLoginNothingIsAskedOrStored() {
        runRequestedUpdate();

        // With no stored login, handling the intent leaves no row behind.
        assertNull(LoginInfo.get());
    }

    @Test
    public void loginRefreshedTodayIsKeptAsItIs() {
        // The framework's clock (DateUtils.isToday) reads the wall clock that the app stamps with.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        LoginInfo login = new LoginInfo();
        login.setToken("session-token");
        login.setUserPhone("13800000000");
        login.setVipExpiryDate("0");
        // The saved row's id, update time and token are compared after the run; all three being
        // equal shows the service neither replaced nor re-saved it.
        login.save();

        runRequestedUpdate();

        LoginInfo stored = LoginInfo.get();
        assertEquals(login.getId(), stored.getId());
        assertEquals(login.getUpdateTime(), stored.getUpdateTime());
        assertEquals("session-token", stored.getToken());
    }
}
