/*
 * Handles the real-time chat WebSocket for RealTimeService. On open it sends an action-0 message
 * carrying the stored auth token. Each incoming text frame is parsed into a SocketMsg and,
 * depending on its code, written into the service's widget data, saved, and followed by a widget
 * refresh. Code -2, a close and a failure each stop the service.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.bean.SocketMsg;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.widget.RealTimeService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class ChatSocketListener extends WebSocketListener {
  /**
   * Source of the widget whose chat data the incoming messages overwrite.
   */
  public final RealTimeService service;

  public ChatSocketListener(RealTimeService service) {
    this.service = service;
  }

  @Override public void onOpen(WebSocket webSocket, Response response) {
    super.onOpen(webSocket, response);
    SocketMsg init = new SocketMsg().setAction(0)
        .setToken(AuthenticatedRequestBuilder.token);
    // Encoded to text and sent as the first frame, right after the connection opens.
    String send = new MessageEncoder().encode(init);

    webSocket.send(send);
    Logger.instance.log();
  }

  @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
    super.onMessage(webSocket, bytes);
    Logger.instance.log();
  }

  @Override public void onMessage(WebSocket webSocket, final String text) {
    super.onMessage(webSocket, text);
    Logger.instance.log(text);
    // The widget is read from the service on every message, so writes go to whatever widget the
    // service holds at that moment.
    AppWidget widget = service.widget;
    SocketMsg msg = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(text, SocketMsg.class);
    // If parsing yields null, the frame is dropped.
    if (msg == null) return;
    // Codes 0 and 1 both overwrite the other party's chat data and differ only in nickname: 0 uses
    // a fixed name and 1 uses the sender. Code 2 writes the widget's own chat content, and any
    // other code is ignored. Each change is saved with update(id) before the refresh.
    switch (msg.getCode()) {
      case 0:
        LeftChatData otherChatData = widget.getWidgetFeature().getOtherChatData();
        otherChatData.setContent(msg.getMsg());
        otherChatData.setNick("机器人");
        otherChatData.update(otherChatData.getId());
        FrameWorkWidget.refreshWidget(widget);
        break;
      case 1:
        LeftChatData otherChatData2 = widget.getWidgetFeature().getOtherChatData();
        otherChatData2.setContent(msg.getMsg());
        otherChatData2.setNick(msg.getSender());
        otherChatData2.update(otherChatData2.getId());
        FrameWorkWidget.refreshWidget(widget);
        break;
      case 2:
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        widgetFeature.setChatContent(msg.getMsg());
        widgetFeature.setNick(msg.getSender());
        widgetFeature.update(widgetFeature.getId());
        FrameWorkWidget.refreshWidget(widget);
        break;
      case -2:
        RealTimeService.stop();
        FrameWorkWidget.showToast(msg.getMsg());
        break;
    }
  }

  @Override public void onClosing(WebSocket webSocket, int code, String reason) {
    super.onClosing(webSocket, code, reason);
    Logger.instance.log();
  }

  @Override public void onClosed(WebSocket webSocket, int code, String reason) {
    super.onClosed(webSocket, code, reason);
    Logger.instance.log();
    // Both an orderly close and a failure end in RealTimeService.stop(), so the service stops
    // whenever the socket ends, cleanly or not.
    RealTimeService.stop();
  }

  @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    super.onFailure(webSocket, t, response);
    Logger.instance.log();
    t.printStackTrace();
    RealTimeService.stop();
  }
}
