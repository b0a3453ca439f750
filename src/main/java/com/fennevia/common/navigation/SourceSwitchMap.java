/*
 * Maps each AttributionSource ordinal to a switch case number, with FACEBOOK mapped to 1 and every
 * other constant left at 0.
 */
package com.fennevia.common.navigation;

public abstract class SourceSwitchMap {
    public static final int[] $SwitchMap$com$mandir$common$navigation$AttributionSource;

    static {
        int[] map = new int[AttributionSource.values().length];
        try {
            map[AttributionSource.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mandir$common$navigation$AttributionSource = map;
    }
}
