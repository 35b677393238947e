/*
 * Runs RealTimeService's chat socket against the local server that AppServerRule provides. The
 * static calls startAction and sendMessage only start the service. deliver hands each started
 * intent to one service object, so the message goes out through the same service the start action
 * set up. Replies come back asynchronously, so results are polled from the LitePal tables with
 * waitFor rather than asserted at once. The static token in AuthenticatedRequestBuilder decides
 * whether the server accepts the session, and it is cleared after each test.
 */
package com.example.raccoon.dialogwidget.widget.service.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServerRule;
import unnamed.AuthenticatedRequestBuilder;
import unnamed.RemoteCardType;

/**
 * The chat widget's socket, through RealTimeService and ChatSocketListener, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppServerRule serverRule = new AppServerRule();

    @After
    public void stopServer() {
        // The token is static, so a signed-in test would otherwise leave the next test signed in.
        AuthenticatedRequestBuilder.token = null;
    }

    private AppWidget chatWidget() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(8);
        // Stored with the CHAT type. The feature's chat fields and its other-chat row are where
        // the results are read.
        widget.setAppWidgetType(RemoteCardType.CHAT.typeId);
        widget.save();
        return widget;
    }

    /** Runs the command the static call started through one service object. */
    private void deliver(RealTimeService service) {
        Intent started = shadowOf(app).getNextStartedService();
        service.onStartCommand(started, 0, 1);
    }

    private static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Checks the condition every 50 ms of real sleep and gives up with false once uptime
        // passes 10,000 ms beyond the start.
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!condition.call()) {
            if (SystemClock.uptimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    @Test
    public void aSentMessageBecomesTheWidgetsOwnTextAndTheRobotAnswers() throws Exception {
        // A signed-in session: its token is the one authenticated requests carry.
        AuthenticatedRequestBuilder.token = "token-of-a";
        final AppWidget widget = chatWidget();
        RealTimeService service = Robolectric.buildService(RealTimeService.class).create().get();

        // The start action is delivered before the message, so the message reaches a service that
        // has already been started for this widget.
        RealTimeService.startAction(widget, 0);
        deliver(service);
        RealTimeService.sendMessage(widget, "在吗？");
        deliver(service);

        final long featureId = widget.getWidgetFeature().getId();
        final long otherId = widget.getWidgetFeature().getOtherChatData().getId();
        // The robot's answer is written to the widget's other-chat row, both content and nick.
        assertTrue(waitFor(() -> "在！".equals(LitePal.find(LeftChatData.class, otherId).getContent())));
        assertEquals("机器人", LitePal.find(LeftChatData.class, otherId).getNick());
        // The sent text becomes the widget's own chat content. The nick is the one the server
        // gives the signed-in account.
        assertTrue(waitFor(() -> "在吗？".equals(LitePal.find(WidgetFeature.class, featureId).getChatContent())));
        assertEquals("用户1", LitePal.find(WidgetFeature.class, featureId).getNick());
        service.onDestroy();
    }

    @Test
    public void withoutASignInTheServerRefusesAndTheServiceStops() throws Exception {
        AppWidget widget = chatWidget();
        RealTimeService service = Robolectric.buildService(RealTimeService.class).create().get();

        RealTimeService.startAction(widget, 0);
        deliver(service);

        assertTrue(waitFor(() -> {
            // The toast is posted to the main looper, so each poll idles the looper before reading
            // the latest text.
            shadowOf(Looper.getMainLooper()).idle();
            return "请先登录".equals(ShadowToast.getTextOfLatestToast());
        }));
        // After the refusal the service stops itself, which the shadow records as a stopped
        // service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(RealTimeService.class.getName(), stopped.getComponent().getClassName());
        service.onDestroy();
    }
}
