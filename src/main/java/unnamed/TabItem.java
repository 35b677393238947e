/*
 * Entry pairs an icon resource with a title. Both fields are public and can be changed.
 */
package unnamed;

/**
 * What the editor shows on a page's tab.
 */
public class TabItem {

    public static class Entry {
        public int iconRes;
        public String title;

        public Entry(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
