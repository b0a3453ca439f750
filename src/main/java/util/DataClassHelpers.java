package util;

/**
 * The helpers a data class's equals/hashCode/toString call: fold a flag into a 31-multiplier hash,
 * and append "value, label, value, label" runs to a toString builder.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int combineHash(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static void appendBooleanPair(StringBuilder sb, boolean first, String label, boolean second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }

    public static String finishBooleanPair(StringBuilder sb, boolean first, String label, boolean second, String end) {
        appendBooleanPair(sb, first, label, second, end);
        return sb.toString();
    }
}
