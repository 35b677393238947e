// Stand-in for the LitePal library, written for this project from the way its code calls LitePal.
package org.litepal.util;

import java.util.Locale;

/** Helpers shared by the stand-in. Table and column names are always lower case. */
public final class BaseUtility {
    private BaseUtility() {
    }

    /** Returns the lower-case form used for table and column names (null stays null). */
    public static String changeCase(String name) {
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }
}
