package app.hash;

/**
 * Hash and toString helpers of the decompiled data classes (ShowMandirTask).
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static void appendField(StringBuilder sb, boolean first, String label, boolean second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }
}
