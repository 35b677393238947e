package unnamed;

/**
 * Editor of the to-do list (TODO): the parcel box's pages (colours, corners, font, background and the title).
 */
public class ToDoEditor extends ExpressEditor {
}
