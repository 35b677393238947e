/*
 * Thin static wrappers over the system clock and StringBuilder; they keep no state.
 */
package unnamed;

/**
 * Time and StringBuilder helpers shared by the rows, screens and tasks.
 */
public class StringUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the value, its closing char and the next field's label.
     */
    public static void appendField(StringBuilder sb, String value, char close, String nextLabel) {
        // For example, a builder holding "name=" with appendField(sb, "a", ';', "age=") becomes
        // "name=a;age=".
        sb.append(value).append(close).append(nextLabel);
    }

    /**
     * Appends both parts and returns the whole text.
     */
    public static String joinPath(StringBuilder sb, String first, String second) {
        // The returned text includes whatever the builder held before.
        return sb.append(first).append(second).toString();
    }

    public static StringBuilder withSeparator(String before, String separator) {
        return new StringBuilder(before).append(separator);
    }
}
