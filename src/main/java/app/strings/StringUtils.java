package app.strings;

/**
 * Ends a decompiled data class's toString: appends the last value and the closing text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendLast(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
