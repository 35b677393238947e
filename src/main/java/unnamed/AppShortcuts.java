/*
 * Keeps a fixed registry of quick-start entries keyed by integer id, each holding a label, a URI
 * string and a drawable resource, and answers lookups against it. The static block fills the map
 * once when the class loads. Callers pass ids as strings. getAppsByIds resolves them in the
 * caller's order, getAppsExcludingIds returns every other entry in registry order, and getAllIds
 * writes every id into one comma-terminated string.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppShortcuts {
    /**
     * Public and mutable, so any caller can change the registry. LinkedHashMap keeps insertion
     * order rather than numeric order, so iteration yields 1, 2, 3, 4, 21, 22, 23, 24, 5 and so
     * on.
     */
    public static Map<Integer, QuickStartItem> apps = new LinkedHashMap<>();
    static {
        apps.put(1, new QuickStartItem(1, "支·扫一扫", "alipayqr://platformapi/startapp?saId=10000007&sourceId=shortcut&source=shortcut", R.drawable.sao));
        apps.put(2, new QuickStartItem(2, "支·付款码", "alipays://platformapi/startapp?appId=20000056", R.drawable.fukuan));
        apps.put(3, new QuickStartItem(3, "微·扫一扫", "", R.drawable.sao2));
        apps.put(4, new QuickStartItem(4, "微·付款码", "", R.drawable.fukuan2));
        apps.put(21, new QuickStartItem(21, "Q·扫一扫", "", R.drawable.sao3));
        apps.put(22, new QuickStartItem(22, "Q·付款码", "", R.drawable.fukuan3));
        apps.put(23, new QuickStartItem(23, "云·扫一扫", "", R.drawable.sao4));
        apps.put(24, new QuickStartItem(24, "云·付款码", "", R.drawable.fukuan4));
        apps.put(5, new QuickStartItem(5, "蚂蚁森林", "alipays://platformapi/startapp?appId=60000002", R.drawable.gameicon_forest));
        apps.put(6, new QuickStartItem(6, "蚂蚁庄园", "alipays://platformapi/startapp?appId=66666674",R.drawable.aa));
        apps.put(7, new QuickStartItem(7, "支·我的快递", "alipays://platformapi/startapp?appId=20000754", R.drawable.icon_4));
        apps.put(8, new QuickStartItem(8, "支·共享单车", "alipays://platformapi/startapp?appId=60000155", R.drawable.hellobike));
        apps.put(9, new QuickStartItem(9, "支·乘车码", "alipays://platformapi/startapp?appId=200011235", R.drawable.amf));
        apps.put(10, new QuickStartItem(10, "支·实时公交", "alipays://platformapi/startapp?appId=2018051660134749",R.drawable.kv));
        apps.put(11, new QuickStartItem(11, "支·花呗", "alipays://platformapi/startapp?appId=20000199", R.drawable.huabei));
        apps.put(12, new QuickStartItem(12, "支·余额宝", "alipays://platformapi/startapp?appId=20000032", R.drawable.yuebao));
        apps.put(13, new QuickStartItem(13, "支·滴滴", "alipays://platformapi/startapp?appId=20000778", R.drawable.icon_didi));
        apps.put(14, new QuickStartItem(14, "支·记账", "alipays://platformapi/startapp?appId=20000168", R.drawable.jizhang));
        apps.put(15, new QuickStartItem(15, "热门微博", "sinaweibo://fragmentpage?containerid=102803&needlocation=1", R.drawable.icon_weibo));
        apps.put(17, new QuickStartItem(17, "私人FM", "orpheus://radio", R.drawable.fmlogo));
        apps.put(18, new QuickStartItem(18, "支·生活缴费", "alipays://platformapi/startapp?appId=20000193", R.drawable.jiaofei));
        apps.put(19, new QuickStartItem(19, "支·饿了么", "alipays://platformapi/startapp?appId=20000120", R.drawable.eleme));
        apps.put(20, new QuickStartItem(20, "支·惠支付", "alipays://platformapi/startapp?appId=68687009", R.drawable.alipays));
    }
    /**
     * Ids unknown to the map, such as "16", are skipped silently, and a repeated id adds the same
     * item twice. An empty or non-numeric string makes parseInt throw NumberFormatException.
     */
    public static List<QuickStartItem> getAppsByIds(String... ids) {
        List<QuickStartItem> quickStartItems = new ArrayList<>();
        for (String id : ids) {
            QuickStartItem quickStartItem = apps.get(Integer.parseInt(id));
            if (quickStartItem != null) {
                quickStartItems.add(quickStartItem);
            }
        }
        return quickStartItems;
    }
    /**
     * Ids are matched as strings against item.id + "", so "05" does not exclude item 5.
     * Non-numeric ids never match and are ignored rather than throwing.
     */
    public static List<QuickStartItem> getAppsExcludingIds(String... ids) {
        List<String> idList = Arrays.asList(ids);
        List<QuickStartItem> quickStartItems = new ArrayList<>();
        // All values are copied into a list first and then filtered, so the result keeps the map's
        // insertion order.
        List<QuickStartItem> allItems = new ArrayList<>();
        for (Map.Entry<Integer, QuickStartItem> entry : apps.entrySet()) {
            allItems.add(entry.getValue());
        }
        for (QuickStartItem item : allItems) {
            if (!idList.contains(item.id + "")) {
                quickStartItems.add(item);
            }
        }
        return quickStartItems;
    }

    /**
     * Each id is followed by a comma, so the result ends with one, for example
     * "1,2,3,4,21,...,20,". An empty map gives "".
     */
    public static String getAllIds() {
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<Integer, QuickStartItem> quickStartItem : apps.entrySet()) {
            int id = quickStartItem.getValue().id;
            ids.append(id).append(",");
        }
        return ids.toString();
    }
}
