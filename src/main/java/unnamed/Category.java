/*
 * Enumerates widget categories, each pairing a group id with a display label; NULL and END carry
 * -1 and an empty label.
 */
package unnamed;

public enum Category {
    NULL(-1, ""),
    END(-1, ""),
    TEXT(0, "文字句子"),
    WEATHER(6, "实况天气"),
    NEW_INFO(4, "新闻资讯"),
    TIME(7, "时间管理"),

    TOOL(3, "实用工具"),
    QUICK(2, "效率待办"),
    CLOCK(8, "桌面时钟"),
    DECORATE(1, "桌面装饰"),
    PAY(5, "趣味娱乐"),
    ;

    public int typeId;
    public String label;

    private Category(int typeId, String label) {
        this.typeId = typeId;
        this.label = label;
    }
}
