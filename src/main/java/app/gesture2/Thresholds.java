/*
 * Holds two float constants and a near-zero test.
 */
package app.gesture2;

public abstract class Thresholds {
    public static final float zeroThreshold;
    public static final float oneThreshold;

    static {
        zeroThreshold = 6;
        oneThreshold = 1;
    }

    // NaN counts as negligible as well
    public static final boolean isNearZero(float value) {
        // The 0.5 cutoff is separate from both constants: -0.4 counts as near zero, while 0.5 does
        // not.
        return Float.isNaN(value) || Math.abs(value) < 0.5F;
    }
}
