package unnamed;

/**
 * Editor of the count-down box (TIME_LIST): the parcel box's pages (colours, corners, font, background and the title).
 */
public class TimeListEditor extends ExpressEditor {
}
