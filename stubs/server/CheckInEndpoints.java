// Stand-in for the app's server: the check-in endpoints (add, check in today, rename, end, delete,
// download) and the city search of the weather widget. Check-ins belong to the signed-in user the
// request names (AccountEndpoints); each item keeps one log per year, 12 comma-separated months
// of 32 chars, where char d of a month is '1' when day d was checked in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class CheckInEndpoints {

    public static class Item {
        public String id;
        public String userId;
        public String title;
        /** 0 running, 1 ended. */
        public int status;
        public long createTime;
        public long finishTime;
        /** year → log id and log. */
        public final Map<Integer, String[]> logs = new LinkedHashMap<>();
    }

    /** One city of the search: id, Chinese and English names, province, country, leader city. */
    public static final String[][] CITIES = {
            {"101010100", "北京", "Beijing", "北京", "Beijing", "中国", "China", "北京", "Beijing", "39.904987", "116.405289"},
            {"101020100", "上海", "Shanghai", "上海", "Shanghai", "中国", "China", "上海", "Shanghai", "31.231706", "121.472644"},
            {"101030100", "天津", "Tianjin", "天津", "Tianjin", "中国", "China", "天津", "Tianjin", "39.125596", "117.190182"},
            {"101040100", "重庆", "Chongqing", "重庆", "Chongqing", "中国", "China", "重庆", "Chongqing", "29.533155", "106.504962"},
            {"101280101", "广州", "Guangzhou", "广东", "Guangdong", "中国", "China", "广州", "Guangzhou", "23.125178", "113.280637"},
            {"101280601", "深圳", "Shenzhen", "广东", "Guangdong", "中国", "China", "深圳", "Shenzhen", "22.547", "114.085947"},
            {"101280800", "佛山", "Foshan", "广东", "Guangdong", "中国", "China", "佛山", "Foshan", "23.028762", "113.122717"},
            {"101210101", "杭州", "Hangzhou", "浙江", "Zhejiang", "中国", "China", "杭州", "Hangzhou", "30.287459", "120.153576"},
            {"101210401", "宁波", "Ningbo", "浙江", "Zhejiang", "中国", "China", "宁波", "Ningbo", "29.868388", "121.549792"},
            {"101190101", "南京", "Nanjing", "江苏", "Jiangsu", "中国", "China", "南京", "Nanjing", "32.041544", "118.767413"},
            {"101190401", "苏州", "Suzhou", "江苏", "Jiangsu", "中国", "China", "苏州", "Suzhou", "31.299379", "120.619585"},
            {"101270101", "成都", "Chengdu", "四川", "Sichuan", "中国", "China", "成都", "Chengdu", "30.659462", "104.065735"},
            {"101200101", "武汉", "Wuhan", "湖北", "Hubei", "中国", "China", "武汉", "Wuhan", "30.584355", "114.298572"},
            {"101110101", "西安", "Xi'an", "陕西", "Shaanxi", "中国", "China", "西安", "Xi'an", "34.263161", "108.948024"},
            {"101250101", "长沙", "Changsha", "湖南", "Hunan", "中国", "China", "长沙", "Changsha", "28.19409", "112.982279"},
            {"101230201", "厦门", "Xiamen", "福建", "Fujian", "中国", "China", "厦门", "Xiamen", "24.490474", "118.11022"},
            {"101120201", "青岛", "Qingdao", "山东", "Shandong", "中国", "China", "青岛", "Qingdao", "36.082982", "120.355173"},
            {"101070201", "大连", "Dalian", "辽宁", "Liaoning", "中国", "China", "大连", "Dalian", "38.91459", "121.618622"},
            {"101050101", "哈尔滨", "Harbin", "黑龙江", "Heilongjiang", "中国", "China", "哈尔滨", "Harbin", "45.756967", "126.642464"},
            {"101290101", "昆明", "Kunming", "云南", "Yunnan", "中国", "China", "昆明", "Kunming", "25.040609", "102.712251"},
    };

    private static final Map<String, Item> items = new LinkedHashMap<>();

    public static void register(AppServer server) {
        server.route("/weather/city/", (request, rest) -> searchCity(decode(rest)));
        server.route("/check_in/add/", CheckInEndpoints::add);
        server.route("/check_in/click/", (request, rest) -> click(request, rest));
        server.route("/check_in/edit/title/", (request, rest) ->
                editTitle(request, rest, request.getRequestUrl().queryParameter("title")));
        server.route("/check_in/finish/", (request, rest) -> finish(request, rest));
        server.route("/check_in/del/", (request, rest) -> delete(request, rest));
        server.route("/check_in/download", (request, rest) -> download(request));
    }

    /**
     * Cities whose Chinese or English name, province or leader city contains the text (ignoring
     * case); an empty text finds none.
     */
    static MockResponse searchCity(String text) {
        JsonArray data = new JsonArray();
        String key = text.trim().toLowerCase();
        if (!key.isEmpty()) {
            for (String[] city : CITIES) {
                if (city[1].contains(key) || city[2].toLowerCase().contains(key) || city[3].contains(key)
                        || city[4].toLowerCase().contains(key) || city[7].contains(key)) {
                    String[] names = {"id", "cityzh", "cityen", "provincezh", "provinceen", "countryzh",
                            "countryen", "leaderzh", "leaderen", "lat", "lon"};
                    JsonObject row = new JsonObject();
                    for (int i = 0; i < names.length; i++) {
                        row.addProperty(names[i], city[i]);
                    }
                    data.add(row);
                }
            }
        }
        JsonObject body = AppServer.body(0, "ok");
        body.addProperty("total", data.size());
        body.add("data", data);
        return AppServer.json(body.toString());
    }

    /**
     * The rest is the creation time in ms, one separator char and the title.
     */
    static synchronized MockResponse add(RecordedRequest request, String rest) {
        String userId = userId(request);
        if (userId == null) {
            return AppServer.reply(AccountEndpoints.NOT_SIGNED_IN, "请先登录");
        }
        String decoded = decode(rest);
        int digits = 0;
        while (digits < decoded.length() && Character.isDigit(decoded.charAt(digits))) {
            digits++;
        }
        String title = digits + 1 <= decoded.length() ? decoded.substring(digits + 1).trim() : "";
        if (digits == 0 || title.isEmpty()) {
            return AppServer.reply(1, "打卡名称不能为空");
        }
        Item item = new Item();
        item.id = UUID.randomUUID().toString().replace("-", "");
        item.userId = userId;
        item.title = title;
        item.createTime = Long.parseLong(decoded.substring(0, digits));
        items.put(item.id, item);
        JsonObject body = AppServer.body(0, "添加成功");
        body.add("data", itemJson(item));
        return AppServer.json(body.toString());
    }

    /**
     * Checks the item in for today; an ended item or a day already checked in is refused.
     */
    static synchronized MockResponse click(RecordedRequest request, String itemId) {
        Item item = item(request, itemId);
        if (item == null) {
            return AppServer.reply(1, "打卡不存在");
        }
        if (item.status == 1) {
            return AppServer.reply(2, "打卡已结束");
        }
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        String[] log = item.logs.get(year);
        if (log == null) {
            log = new String[]{UUID.randomUUID().toString().replace("-", ""), emptyLog()};
            item.logs.put(year, log);
        }
        String[] months = log[1].split(",");
        char[] days = months[today.get(Calendar.MONTH)].toCharArray();
        int day = today.get(Calendar.DAY_OF_MONTH);
        if (days[day] == '1') {
            return AppServer.reply(3, "今天已经打过卡了");
        }
        days[day] = '1';
        months[today.get(Calendar.MONTH)] = new String(days);
        log[1] = String.join(",", months);
        JsonObject body = AppServer.body(0, "打卡成功");
        JsonArray data = new JsonArray();
        data.add(itemJson(item));
        body.add("data", data);
        JsonArray logs = new JsonArray();
        logs.add(logJson(item, year, log));
        body.add("log", logs);
        return AppServer.json(body.toString());
    }

    static synchronized MockResponse editTitle(RecordedRequest request, String itemId, String title) {
        Item item = item(request, itemId);
        if (item == null) {
            return AppServer.reply(1, "打卡不存在");
        }
        if (title == null || title.trim().isEmpty()) {
            return AppServer.reply(1, "打卡名称不能为空");
        }
        item.title = title.trim();
        return AppServer.reply(0, "修改成功");
    }

    static synchronized MockResponse finish(RecordedRequest request, String itemId) {
        Item item = item(request, itemId);
        if (item == null) {
            return AppServer.reply(1, "打卡不存在");
        }
        if (item.status != 1) {
            item.status = 1;
            item.finishTime = System.currentTimeMillis();
        }
        JsonObject body = AppServer.body(0, "已结束打卡");
        body.addProperty("finishTime", item.finishTime);
        return AppServer.json(body.toString());
    }

    static synchronized MockResponse delete(RecordedRequest request, String itemId) {
        Item item = item(request, itemId);
        if (item == null) {
            return AppServer.reply(1, "打卡不存在");
        }
        items.remove(item.id);
        return AppServer.reply(0, "已删除打卡");
    }

    /**
     * Every item of the user and all their yearly logs.
     */
    static synchronized MockResponse download(RecordedRequest request) {
        String userId = userId(request);
        if (userId == null) {
            return AppServer.reply(AccountEndpoints.NOT_SIGNED_IN, "请先登录");
        }
        JsonArray data = new JsonArray();
        JsonArray logs = new JsonArray();
        for (Item item : items.values()) {
            if (item.userId.equals(userId)) {
                data.add(itemJson(item));
                for (Map.Entry<Integer, String[]> log : item.logs.entrySet()) {
                    logs.add(logJson(item, log.getKey(), log.getValue()));
                }
            }
        }
        JsonObject body = AppServer.body(0, "同步成功");
        body.add("data", data);
        body.add("log", logs);
        return AppServer.json(body.toString());
    }

    /**
     * The signed-in user's item with this id, or null.
     */
    private static Item item(RecordedRequest request, String itemId) {
        String userId = userId(request);
        Item item = items.get(decode(itemId));
        return userId != null && item != null && item.userId.equals(userId) ? item : null;
    }

    /**
     * The id of the signed-in user the request names, or null.
     */
    private static String userId(RecordedRequest request) {
        AccountEndpoints.User user = AccountEndpoints.user(request);
        return user == null ? null : user.userId;
    }

    public static String emptyLog() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(new String(new char[32]).replace('\0', '0'));
        }
        return String.join(",", months);
    }

    private static JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("checkInCreateTime", item.createTime);
        json.addProperty("checkInFinishTime", item.finishTime);
        json.addProperty("checkInItemId", item.id);
        json.addProperty("checkInStatus", item.status);
        json.addProperty("checkInTitle", item.title);
        json.addProperty("userId", item.userId);
        return json;
    }

    private static JsonObject logJson(Item item, int year, String[] log) {
        JsonObject json = new JsonObject();
        json.addProperty("checkInItemId", item.id);
        json.addProperty("checkInLog", log[1]);
        json.addProperty("checkInLogId", log[0]);
        json.addProperty("checkInYear", year);
        return json;
    }

    private static String decode(String text) {
        // A '+' in a path is itself, not a space.
        return AppServer.decode(text.replace("+", "%2B"));
    }
}
