/*
 * Builds, once at class load, an array indexed by SelectorType ordinal that maps Calendar,
 * Language, Location and None to case numbers 1 to 4. Slots not assigned stay 0.
 */
package app.lorsanix.detail;

/**
 * Ordinal lookup table used by switch statements over {@link SelectorType}.
 */
public abstract class SelectorSwitchMap {
    public static final int[] $SwitchMap$app$lorsanix$detail$SelectorType;

    static {
        int[] is = new int[SelectorType.values().length];
        // Each entry is guarded separately, so a constant missing at run time only leaves its own
        // slot at 0.
        try {
            is[SelectorType.Calendar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectorType.Language.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectorType.Location.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectorType.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lorsanix$detail$SelectorType = is;
    }
}
