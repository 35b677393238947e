/*
 * Checks that MusicListenerService forwards widget playback commands to the media controller of
 * the named player package. Sessions are registered with the shadow MediaSessionManager.
 * sendCommand starts the service, and the test hands the started intent to onStartCommand of one
 * service object. The shadowed transport controls then record which command arrived. The
 * play/pause action picks its command from the controller's current playback state. However many
 * commands are sent, the player must end with one registered callback. Without
 * notification-listener access, sendCommand opens the access settings instead.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The music widget's commands reach the player's media session through MusicListenerService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicListenerServiceTest.ShadowTransportControls.class)
public class MusicListenerServiceTest {

    /**
     * Robolectric has no media session service to carry a controller's commands to the session,
     * so the commands sent through the controller are recorded here.
     */
    static final List<String> commands = new ArrayList<>();

    /**
     * Replaces the four TransportControls methods so each call appends its name to commands
     * instead of reaching a session.
     */
    @Implements(MediaController.TransportControls.class)
    public static class ShadowTransportControls {
        @Implementation
        protected void skipToPrevious() {
            commands.add("previous");
        }

        @Implementation
        protected void play() {
            commands.add("play");
        }

        @Implementation
        protected void pause() {
            commands.add("pause");
        }

        @Implementation
        protected void skipToNext() {
            commands.add("next");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Static state lives on between tests in one JVM, so the recorded commands and the
        // service's static widgetCallbacks are both emptied first.
        commands.clear();
        MusicListenerService.widgetCallbacks.clear();
    }

    private MediaController playerSession(String pkg) {
        // The package name is set on the shadow controller so that the two registered controllers
        // differ by package.
        MediaController controller = new MediaController(app, new MediaSession(app, pkg).getSessionToken());
        shadowOf(controller).setPackageName(pkg);
        MediaSessionManager manager = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        shadowOf(manager).addController(controller);
        return controller;
    }

    /**
     * sendCommand only starts the service. The started intent is delivered to the same service
     * object each time, so whatever the service keeps between commands carries over.
     */
    private void sendThroughService(MusicListenerService service, String pkg, int action, AppWidget widget) {
        MusicListenerService.sendCommand(pkg, action, widget);
        Intent started = shadowOf(app).getNextStartedService();
        service.onStartCommand(started, 0, 1);
    }

    @Test
    public void commandsReachThePlayersSessionWithOneCallbackPerWidget() {
        // Grants notification-listener access by listing the service's component, in
        // flattenToString form, in the secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MusicListenerService.class).flattenToString());
        MusicListenerService service = Robolectric.buildService(MusicListenerService.class).create().get();
        // Another package's controller is registered first, so the right one must be picked by
        // package, not by order.
        playerSession("com.example.other");
        MediaController player = playerSession("com.example.player");
        AppWidget widget = new AppWidget();
        widget.setId(5);

        // The action codes follow from the expected list. 2 sends next and 0 sends previous. 1
        // toggles, sending pause while PLAYING and play while PAUSED.
        sendThroughService(service, "com.example.player", 2, widget);
        sendThroughService(service, "com.example.player", 0, widget);
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        sendThroughService(service, "com.example.player", 1, widget);
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build());
        sendThroughService(service, "com.example.player", 1, widget);

        assertEquals(List.of("next", "previous", "pause", "play"), commands);
        // Four commands for the same widget still leave exactly one callback on the player's
        // controller.
        assertEquals(1, shadowOf(player).getCallbacks().size());
    }

    @Test
    public void withoutNotificationAccessTheAccessSettingsOpenInsteadOfTheService() {
        // No access is granted in this test, so no service start is expected. The widget is a
        // bare, unsaved AppWidget.
        MusicListenerService.sendCommand("com.example.player", 2, new AppWidget());

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
