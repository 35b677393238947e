/*
 * Fetches a sign's daily horoscope with a blocking OkHttp call and uses the stored Constellation
 * row as a one-day cache. load compares the newest stored row with today's yyyyMMdd date and goes
 * to the network only when that row is stale or missing. On any failure it returns the stored row
 * instead. getStored is the shared lookup. Because the call blocks, callers must keep it off the
 * main thread.
 */
package unnamed;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.Constellation;

import org.litepal.LitePal;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Today's horoscope of a sign, from the app's server (ApiUrls.constellationUrl), cached in the
 * Constellation row of that sign. Runs the request on the calling thread.
 */
public class ConstellationTask {

    /**
     * These exact strings are what ConstellationItem stores, what is sent to the server and what
     * the reply's name must match.
     */
    public static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * The stored row of the sign when it is today's; otherwise today's from the server, which then
     * replaces the stored row. When the server cannot be reached, the last stored row (null when
     * there is none).
     */
    public static Constellation load(String name) {
        // Today as eight digits in the device's default time zone: year, then month, then day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        Constellation stored = getStored(name);
        // The stored date is compared as its decimal string, so only the same eight-digit form
        // counts as today.
        if (stored != null && String.valueOf(stored.getDate()).equals(today)) {
            return stored;
        }
        try {
            Request request = new Request.Builder()
                    .url(String.format(ApiUrls.constellationUrl, URLEncoder.encode(name, "UTF-8")))
                    .build();
            // try-with-resources closes the response on every return path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return stored;
                }
                Constellation fetched = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww
                        .fromJson(response.body().string(), Constellation.class);
                // A reply is kept only if its error_code is 0 and its name is the sign that was
                // asked for. Anything else falls back to the stored row.
                if (fetched == null || fetched.getError_code() != 0 || !name.equals(fetched.getName())) {
                    return stored;
                }
                // Earlier rows of the sign are removed first, so only one remains. The fetched
                // object's id is then reset to 0 before it is saved as the new row.
                LitePal.deleteAll(Constellation.class, "name = ?", name);
                fetched.setId(0);
                fetched.save();
                return fetched;
            }
        } catch (IOException e) {
            Logger.instance.logError(e);
            return stored;
        }
    }

    /**
     * The stored row of the sign, whatever its day; null when there is none.
     */
    public static Constellation getStored(String name) {
        // Rows are sorted newest date first, so with several rows the latest wins.
        return LitePal.where("name = ?", name).order("date desc").findFirst(Constellation.class);
    }
}
