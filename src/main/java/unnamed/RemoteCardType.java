/*
 * Tables every widget kind with a group value taken from Category, a numeric type id, a display
 * title, a description string resource or 0, and the classes used for its view, settings page and
 * editor page. The lookups walk values() in declaration order and fall back to NULL when nothing
 * matches. NULL and END bracket the real entries and carry fewer classes: NULL has no editor
 * class, and END has neither a settings nor an editor class. The list helpers copy values() into
 * an ArrayList before removing entries, because the list from Arrays.asList is fixed-size and
 * would throw on removal.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockBatteryView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockClockView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockCountToolView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockRandomView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockTextView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockTimeView;
import com.example.raccoon.dialogwidget.widget.remoteview.block.BlockWeatherView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.CalendarView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.ConstellationView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.DateClockCardView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.HitokotoView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.MarqueeView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.NoteView;
import com.example.raccoon.dialogwidget.widget.remoteview.card.TimeClockCardView;
import com.example.raccoon.dialogwidget.widget.remoteview.chat.ChatView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipClockView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipCountToolView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipExpressView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipTextView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipTimeView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipUsageStatsView;
import com.example.raccoon.dialogwidget.widget.remoteview.chip.ChipWeatherView;
import com.example.raccoon.dialogwidget.widget.remoteview.image.DoraemonView;
import com.example.raccoon.dialogwidget.widget.remoteview.image.ImageOneView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.CheckInView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.ClipboardView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.ExpressView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.MusicView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.NotificationBoxView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.QuickStartView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.RSSCardView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.RSSView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.TargetView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.TimeListView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.ToDoView;
import com.example.raccoon.dialogwidget.widget.remoteview.list.UsageStatusView;
import com.example.raccoon.dialogwidget.widget.remoteview.other.ConfigView;
import com.example.raccoon.dialogwidget.widget.remoteview.text.ClockView;
import com.example.raccoon.dialogwidget.widget.remoteview.text.PrSiteLogoView;
import com.example.raccoon.dialogwidget.widget.remoteview.text.TextView;
import com.example.raccoon.dialogwidget.widget.remoteview.text.TimeView;
import com.example.raccoon.dialogwidget.widget.remoteview.text.WeatherView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registry of widget types. Each entry passes group, typeId, title, descriptionResId, view class,
 * settings class and editor class, in the constructor's order. Declaration order matters:
 * getTypeFromGroup returns the first entry of a group, and valuesExceptNull drops whatever sits at
 * index 0.
 */
public enum RemoteCardType {
    /**
     * NULL and END both use type id 0, so getTypeFromID(0) always yields NULL, the earlier of the
     * two.
     */
    NULL(Category.NULL.typeId, 0, "未设置", 0, ConfigView.class, NullConfig.class, null),
    /**
     * ONE, not TEXT, is declared first among the Category.TEXT.typeId entries, so ONE is the one
     * getTypeFromGroup can hand back for that group.
     */
    ONE(Category.TEXT.typeId, 14, "句子集", R.string.desc_one, HitokotoView.class, FeaturePreviewFactory.class, SettingsPageFactory.class),
    MARQUEE(Category.TEXT.typeId, 41, "卡片式·跑马灯", 0, MarqueeView.class, MarqueeConfig.class, MarqueeEditor.class),
    TEXT(Category.TEXT.typeId, 1, "气泡式·文字", 0, TextView.class, TextConfig.class, TextEditor.class),
    CHIP_TEXT(Category.TEXT.typeId, 9, "弹幕式·文字", 0, ChipTextView.class, ChipTextConfig.class, ChipTextEditor.class),
    BLOCK_TEXT(Category.TEXT.typeId, 30, "块状·文字", 0, BlockTextView.class, BubbleChatPreviewFactory.class, BlockTextEditor.class),
    NOTE(Category.TEXT.typeId, 3, "卡片式·文字", 0, NoteView.class, NoteConfig.class, NoteEditor.class),
    BLOCK_WEATHER(Category.WEATHER.typeId, 26, "块状·天气", 0, BlockWeatherView.class, BlockWeatherConfig.class, BlockWeatherEditor.class),
    WEATHER(Category.WEATHER.typeId, 4, "气泡式·天气", 0, WeatherView.class, WeatherConfig.class, FullConfigTabsProvider.class),
    CHIP_WEATHER(Category.WEATHER.typeId, 34, "弹幕式·天气", 0, ChipWeatherView.class, ChipWeatherConfig.class, ChipWeatherEditor.class),
    CARD_USAGE_STATS(Category.TIME.typeId, 25, "列式·APP使用时间统计", R.string.desc_usage_stats, UsageStatusView.class, UsageStatsConfig.class, UsageStatsEditor.class),
    CHIP_USAGE_STATS(Category.TIME.typeId, 13, "弹幕式·APP使用时间统计", 0, ChipUsageStatsView.class, ChipUsageStatsConfig.class, ChipUsageStatsEditor.class),
    TIME_LIST(Category.TIME.typeId, 40, "倒/正计时盒子", 0, TimeListView.class, TimeListWidgetFactory.class, TimeListEditor.class),
    BLOCK_TIME(Category.TIME.typeId, 27, "块状·倒/正计时", R.string.desc_time, BlockTimeView.class, BlockTimeConfig.class, DefaultWidgetPageFactory.class),
    TIME(Category.TIME.typeId, 5, "气泡式·倒/正计时", 0, TimeView.class, TimeConfig.class, EditorTabFactory.class),
    CHIP_TIME(Category.TIME.typeId, 35, "弹幕式·倒/正计时", 0, ChipTimeView.class, ChipTimeConfig.class, WidgetTabProvider.class),
    /**
     * CLOCK and TIME_CLOCK share the title 桌面时钟, so titles cannot tell entries apart; typeId is
     * the value that differs.
     */
    CLOCK(Category.CLOCK.typeId, 15, "桌面时钟", 0, DateClockCardView.class, WidgetPreviewProvider.class, DateClockCardEditor.class),
    TIME_CLOCK(Category.CLOCK.typeId, 23, "桌面时钟", 0, TimeClockCardView.class, TimeClockCardConfig.class, TimeClockCardEditor.class),
    BLOCK_CLOCK(Category.CLOCK.typeId, 31, "块状·时钟", 0, BlockClockView.class, BlockClockConfig.class, BlockClockEditor.class),
    BUBBLE_CLOCK(Category.CLOCK.typeId, 36, "气泡·时钟", 0, ClockView.class, ClockConfig.class, ClockEditor.class),
    CLIP_CLOCK(Category.CLOCK.typeId, 37, "弹幕式·时钟", 0, ChipClockView.class, ChipClockConfig.class, WidgetConfigPages.class),
    CONSTELLATION(Category.PAY.typeId, 2, "星座运势", 0, ConstellationView.class, ConstellationConfig.class, ConstellationEditor.class),
    CHAT(Category.PAY.typeId, 8, "实时聊天", R.string.desc_chat, ChatView.class, ChatConfig.class, ColorMenuProvider.class),
    /**
     * RSS and RSS_CARD reuse R.string.desc_rss, and several TOOL entries share desc_tool or
     * desc_express, so description ids are not unique either.
     */
    RSS(Category.NEW_INFO.typeId, 6, "RSS订阅", R.string.desc_rss, RSSView.class, RSSConfig.class, RssTabFactory.class),
    RSS_CARD(Category.NEW_INFO.typeId, 22, "卡片式·RSS订阅", R.string.desc_rss, RSSCardView.class, RSSCardConfig.class, RSSCardEditor.class),
    NOTIFICATION_BOX(Category.TOOL.typeId, 28, "通知盒子", R.string.desc_tool, NotificationBoxView.class, NotificationBoxConfig.class, NotificationBoxEditor.class),
    MUSIC(Category.TOOL.typeId, 42, "音乐小部件", R.string.desc_tool, MusicView.class, MusicConfig.class, ColorPageFactory.class),
    CHECK_IN(Category.TOOL.typeId, 38, "打卡小部件", 0, CheckInView.class, CheckInPreviewProvider.class, CheckInEditor.class),
    QUICK_START(Category.TOOL.typeId, 10, "一键启动", R.string.desc_quick_start, QuickStartView.class, QuickStartConfig.class, QuickStartEditor.class),
    EXPRESS_LIST(Category.TOOL.typeId, 39, "快递盒子", R.string.desc_express, ExpressView.class, ExpressPreviewProvider.class, ExpressEditor.class),
    CHIP_EXPRESS(Category.TOOL.typeId, 11, "弹幕式·快递", R.string.desc_express, ChipExpressView.class, CatFoodWidgetFactory.class, SettingsTabFactory.class),
    BLOCK_BATTERY(Category.TOOL.typeId, 32, "块状·电池信息", R.string.desc_battery, BlockBatteryView.class, BlockBatteryConfig.class, BlockBatteryEditor.class),
    CHIP_COUNT_TOOL(Category.TOOL.typeId, 18, "弹幕式·计数器", R.string.desc_count_tool, ChipCountToolView.class, ChipCountToolConfig.class, ChipCountToolEditor.class),
    BLOCK_COUNT_TOOL(Category.TOOL.typeId, 29, "块状·计数器", 0, BlockCountToolView.class, BlockCountToolConfig.class, BlockCountToolEditor.class),
    BLOCK_RANDOM(Category.TOOL.typeId, 33, "块状·随机数", 0, BlockRandomView.class, BlockRandomConfig.class, MainMenuProvider.class),
    TARGET(Category.QUICK.typeId, 24, "目标达成", 0, TargetView.class, TargetPreviewProvider.class, BasicConfigTabsProvider.class),
    TODO(Category.QUICK.typeId, 7, "ToDo清单", 0, ToDoView.class, ToDoConfig.class, ToDoEditor.class),
    CALENDAR(Category.QUICK.typeId, 17, "日历+ToDo清单", R.string.desc_calendar, CalendarView.class, CalendarConfig.class, DefaultPageFactory.class),
    CLIPBOARD(Category.QUICK.typeId, 16, "粘贴板", 0, ClipboardView.class, ClipboardConfig.class, WidgetTabsProvider.class),
    IMAGE(Category.DECORATE.typeId, 12, "桌面图片", 0, ImageOneView.class, ImageOneConfig.class, ImageMenuProvider.class),
    P_SITE_LOGO(Category.DECORATE.typeId, 20, "自定某站Logo", 0, PrSiteLogoView.class, PrSiteLogoConfig.class, StyleMenuProvider.class),
    DORAEMON(Category.DECORATE.typeId, 19, "哆啦A梦", 0, DoraemonView.class, DoraemonConfig.class, DoraemonEditor.class),
    /**
     * valuesExceptEnd removes END, but valuesExceptNull keeps it as its last element. Callers of
     * the latter therefore meet an entry whose settingsClass and editorClass are null.
     */
    END(Category.END.typeId, 0, "未设置", 0, ConfigView.class, null, null);

    /**
     * Every field here is public and non-final, so an assignment anywhere changes it for every
     * user of the constant for the life of the process.
     */
    public int group;
    /**
     * 组件类型ID
     */
    public int typeId;
    /**
     * 组件类型介绍
     */
    public String title;
    /**
     * Entries that give no description resource pass 0 here; 29 of the 43 constants do.
     */
    public int descriptionResId;
    /**
     * 组件类型的视图
     */
    public Class viewClass;
    /**
     * 组件类型的设置页
     */
    public Class settingsClass;
    /**
     * 组件类型的编辑页
     */
    public Class editorClass;

    /**
     * Only copies the seven arguments into the fields; no argument is checked, so null classes
     * pass through as given.
     */
    RemoteCardType(int group, int typeId, String title, int descriptionResId, Class viewClass, Class settingsClass, Class editorClass) {
        this.group = group;
        this.typeId = typeId;
        this.title = title;
        this.descriptionResId = descriptionResId;
        this.viewClass = viewClass;
        this.settingsClass = settingsClass;
        this.editorClass = editorClass;
    }

    /**
     * Drops both sentinels, NULL and END, leaving the 41 real entries in a fresh random order on
     * every call. Positions in the result carry no meaning from one call to the next.
     */
    public static List<RemoteCardType> valuesExceptEnd() {
        List<RemoteCardType> values = new ArrayList<>(Arrays.asList(RemoteCardType.values()));
        // remove(Object) drops the first equal element, and each constant appears once in
        // values(), so exactly one element goes per call.
        values.remove(NULL);
        values.remove(END);
        // Collections.shuffle with no Random argument uses its own default source, so callers
        // cannot seed it to reproduce an order.
        Collections.shuffle(values);
        return values;
    }

    /**
     * An unmatched group yields the NULL constant, never null, so callers can read its fields
     * without a null check.
     */
    public static RemoteCardType getTypeFromGroup(int group) {
        for (RemoteCardType type : RemoteCardType.values()) {
            if (type.group == group) {
                return type;
            }
        }
        // NULL is also what a search for Category.NULL.typeId finds, since NULL is scanned first.
        // A NULL result alone therefore does not show that the group was unknown.
        return RemoteCardType.NULL;
    }

    public static List<RemoteCardType> valuesExceptNull() {
        List<RemoteCardType> values = new ArrayList<>(Arrays.asList(RemoteCardType.values()));
        // Because the argument is an int literal, Java picks remove(int index) rather than
        // remove(Object). The resulting 42-entry list still ends with END.
        values.remove(0);
        return values;
    }

    /**
     * Linear scan over a fresh values() copy on each call. With duplicate ids the earlier constant
     * wins, and an unknown id such as -1 falls back to NULL.
     */
    public static RemoteCardType getTypeFromID(int typeId) {
        RemoteCardType[] values = RemoteCardType.values();
        for (RemoteCardType value : values) {
            if (value.typeId == typeId) {
                return value;
            }
        }
        return NULL;
    }
}
