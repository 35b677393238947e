package unnamed;

/**
 * Editor of the app-usage list (CARD_USAGE_STATS): the parcel box's pages (colours, corners, font, background and the title).
 */
public class UsageStatsEditor extends ExpressEditor {
}
