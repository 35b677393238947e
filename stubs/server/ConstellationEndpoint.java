// Stand-in for the app's server: the daily horoscope of a sign that the constellation widget shows
// (unnamed.ApiUrls.constellationUrl, /juhe/constellation?consName=…&type=today). The reading is
// worked out from the sign and the day, so one sign gets one reading a day, and another the next.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ConstellationEndpoint implements AppServer.Endpoint {

    public static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "粉色"};
    private static final String[] ASPECTS = {"爱情", "工作", "财运", "健康"};

    public static void register(AppServer server) {
        server.route("/juhe/constellation", new ConstellationEndpoint());
    }

    @Override
    public MockResponse handle(RecordedRequest request, String rest) {
        if (!rest.isEmpty()) {
            return new MockResponse().setResponseCode(404);
        }
        String name = request.getRequestUrl().queryParameter("consName");
        JsonObject reply = new JsonObject();
        if (name == null || !SIGNS.contains(name)
                || !"today".equals(request.getRequestUrl().queryParameter("type"))) {
            reply.addProperty("resultCode", "201");
            reply.addProperty("error_code", 207901);
            return AppServer.json(reply.toString());
        }
        Date now = new Date();
        int date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now));
        Random random = new Random(31L * date + SIGNS.indexOf(name));
        int love = 50 + random.nextInt(51);
        int work = 50 + random.nextInt(51);
        int money = 50 + random.nextInt(51);
        int health = 50 + random.nextInt(51);
        int all = (love + work + money + health) / 4;
        int[] scores = {love, work, money, health};
        int best = 0;
        int worst = 0;
        for (int i = 1; i < scores.length; i++) {
            if (scores[i] > scores[best]) best = i;
            if (scores[i] < scores[worst]) worst = i;
        }
        reply.addProperty("date", date);
        reply.addProperty("name", name);
        reply.addProperty("datetime", new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(now));
        reply.addProperty("all", all + "%");
        reply.addProperty("color", COLORS[random.nextInt(COLORS.length)]);
        reply.addProperty("health", health + "%");
        reply.addProperty("love", love + "%");
        reply.addProperty("money", money + "%");
        reply.addProperty("work", work + "%");
        reply.addProperty("number", 1 + random.nextInt(9));
        reply.addProperty("qfriend", SIGNS.get(random.nextInt(SIGNS.size())));
        reply.addProperty("summary", String.format("今日整体运势%s，%s方面最顺，%s方面需多留意。",
                all >= 85 ? "极佳" : all >= 70 ? "不错" : "平平", ASPECTS[best], ASPECTS[worst]));
        reply.addProperty("resultCode", "200");
        reply.addProperty("error_code", 0);
        return AppServer.json(reply.toString());
    }
}
