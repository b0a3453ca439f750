/*
 * Builds a table indexed by ErrorType ordinal that maps NETWORK to 1 and leaves every other entry
 * 0.
 */
package wallpaper;

import tabs.ErrorType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$tabs$ErrorType;

    static {
        int[] map = new int[ErrorType.values().length];
        // A missing NETWORK constant is swallowed, leaving all entries 0.
        try {
            map[ErrorType.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tabs$ErrorType = map;
    }
}
