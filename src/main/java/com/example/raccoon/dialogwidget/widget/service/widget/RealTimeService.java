package com.example.raccoon.dialogwidget.widget.service.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.SocketMsg;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import unnamed.ApiUrls;
import unnamed.AuthenticatedRequestBuilder;
import unnamed.ChatSocketListener;
import unnamed.MessageEncoder;

/**
 * Holds the realtime chat socket of the chat widget. ChatSocketListener sends the token when the
 * socket opens and writes what the server sends into the widget.
 */
public class RealTimeService extends Service {

    /**
     * The chat socket's address, on the same server as the other endpoints.
     */
    public static final String socketUrl = ApiUrls.baseUrl.replaceFirst("^http", "ws") + "/chat/socket";

    /**
     * The chat widget the server's messages go to; read on the socket's thread.
     */
    public volatile AppWidget widget;
    public WebSocket webSocket;

    /**
     * Opens the socket if it is not open, for this widget, and sends a message with the given
     * action unless it is 0 (the token message the socket sends by itself when it opens).
     */
    public static void startAction(AppWidget appWidget, int action) {
        App.context.startService(new Intent(App.context, RealTimeService.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget)
                .putExtra("action", action));
    }

    /**
     * Sends the widget's own text to the chat (action 1).
     */
    public static void sendMessage(AppWidget appWidget, String content) {
        App.context.startService(new Intent(App.context, RealTimeService.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget)
                .putExtra("action", 1)
                .putExtra("msg", content));
    }

    public static void stop() {
        App.context.stopService(new Intent(App.context, RealTimeService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (appWidget != null) {
            widget = appWidget;
        }
        if (webSocket == null) {
            webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(socketUrl).build(), new ChatSocketListener(this));
        }
        int action = intent.getIntExtra("action", 0);
        if (action != 0) {
            webSocket.send(new MessageEncoder().encode(new SocketMsg().setAction(action)
                    .setMsg(intent.getStringExtra("msg"))
                    .setToken(AuthenticatedRequestBuilder.token)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
