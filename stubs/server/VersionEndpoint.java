// Stand-in for the app's server: the release endpoint that the update check (unnamed.VersionCheckTask)
// reads. The server holds one release, the app's own at first; a POST publishes a newer one.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class VersionEndpoint implements AppServer.Endpoint {

    private String versionName = "4.0_20201005";
    private String downLoadLink = "https://www.coolapk.com/apk/com.example.raccoon.dialogwidget";

    /**
     * GET /app/version answers the held release; POST /app/version with the form fields versionName
     * (a name such as "4.1_20210101", whose part after "_" is the release date) and downLoadLink
     * replaces it.
     */
    public static void register(AppServer server) {
        server.route("/app/version", new VersionEndpoint());
    }

    @Override
    public synchronized MockResponse handle(RecordedRequest request, String rest) {
        if (!rest.isEmpty()) {
            return new MockResponse().setResponseCode(404);
        }
        if ("POST".equals(request.getMethod())) {
            Map<String, String> form = AppServer.form(request);
            String name = form.get("versionName");
            if (name == null || !name.matches("[^_]+_\\d{8}")) {
                return new MockResponse().setResponseCode(400);
            }
            versionName = name;
            if (form.containsKey("downLoadLink")) {
                downLoadLink = form.get("downLoadLink");
            }
        }
        JsonObject release = new JsonObject();
        release.addProperty("versionName", versionName);
        release.addProperty("versionDate", Integer.parseInt(versionName.split("_")[1]));
        release.addProperty("downLoadLink", downLoadLink);
        return AppServer.json(release.toString());
    }
}
