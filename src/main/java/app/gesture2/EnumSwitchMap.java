/*
 * Lookup table indexed by Tristate ordinal: NotInitialized maps to 1 and every other constant
 * stays 0.
 */
package app.gesture2;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$gesture2$GroupedResult;

    static {
        int[] is = new int[Tristate.values().length];
        try {
            is[Tristate.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gesture2$GroupedResult = is;
    }
}
