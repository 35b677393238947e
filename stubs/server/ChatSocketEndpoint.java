// Stand-in for the app's server: the realtime chat socket that RealTimeService opens and
// unnamed.ChatSocketListener reads. Frames are JSON {action, token, msg} from the app and
// {code, msg, sender} to it.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ChatSocketEndpoint extends WebSocketListener implements AppServer.Endpoint {

    /** The token each open socket signed in with. */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    /** The nick of each token, given in the order users first join ("用户1", "用户2", ...). */
    private final Map<String, String> nicks = new ConcurrentHashMap<>();

    public static void register(AppServer server) {
        server.route("/chat/socket", new ChatSocketEndpoint());
    }

    @Override
    public MockResponse handle(RecordedRequest request, String rest) {
        return new MockResponse().withWebSocketUpgrade(this);
    }

    /**
     * Action 0 signs the socket in with its token; action 1 sends msg. Without a token the server
     * answers code -2 and closes. A message comes back to its sender as code 2 (its own text) and
     * goes to every other signed-in user as code 1; when no one else is there, the robot answers
     * with code 0.
     */
    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String token = in.has("token") && !in.get("token").isJsonNull() ? in.get("token").getAsString() : "";
        if (token.isEmpty()) {
            socket.send(frame(-2, "请先登录", null));
            socket.close(1000, null);
            return;
        }
        sockets.put(socket, token);
        String sender;
        synchronized (nicks) {
            sender = nicks.get(token);
            if (sender == null) {
                sender = "用户" + (nicks.size() + 1);
                nicks.put(token, sender);
            }
        }
        int action = in.has("action") ? in.get("action").getAsInt() : 0;
        if (action != 1 || !in.has("msg") || in.get("msg").isJsonNull()) {
            return;
        }
        String msg = in.get("msg").getAsString();
        socket.send(frame(2, msg, sender));
        boolean delivered = false;
        for (Map.Entry<WebSocket, String> other : sockets.entrySet()) {
            if (!other.getValue().equals(token)) {
                other.getKey().send(frame(1, msg, sender));
                delivered = true;
            }
        }
        if (!delivered) {
            socket.send(frame(0, robotReply(msg), null));
        }
    }

    /** The robot's answer: the question turned into a statement ("在吗？" gives "在！"). */
    static String robotReply(String msg) {
        return msg.replace("吗", "").replace("？", "！").replace("?", "!");
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        sockets.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        sockets.remove(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
        sockets.remove(socket);
    }

    private static String frame(int code, String msg, String sender) {
        JsonObject out = AppServer.body(code, msg);
        out.addProperty("sender", sender);
        return out.toString();
    }
}
