/*
 * Lookup table indexed by Tristate ordinal: only NotInitialized maps to 1, and the rest stay 0.
 */
package app.gesture2;

public abstract class TristateSwitchMap {
    public static final int[] $SwitchMap$app$gesture2$Tristate;

    static {
        int[] is = new int[Tristate.values().length];
        try {
            is[Tristate.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gesture2$Tristate = is;
    }
}
