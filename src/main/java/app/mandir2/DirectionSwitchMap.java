/*
 * Filled once at class load; Direction constants other than these three keep case value 0.
 */
package app.mandir2;

public abstract class DirectionSwitchMap {
    // Maps Direction ordinals to the case indices used by switch statements.
    public static final int[] $SwitchMap$mandir$Direction;

    static {
        int[] is = new int[Direction.values().length];
        // Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            is[Direction.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Direction.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Direction.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mandir$Direction = is;
    }
}
