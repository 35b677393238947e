/*
 * Makes ids from a random UUID with its hyphens removed, which leaves 32 hex digits after the
 * prefix and an underscore.
 */
package unnamed;

import java.util.UUID;

public class UidGenerator {

    /**
     * A unique id starting with the given prefix, e.g. "target_3f2a…".
     */
    public static String generate(String prefix) {
        return prefix + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
