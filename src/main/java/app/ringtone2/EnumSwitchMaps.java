/*
 * Builds lookup tables from enum ordinals to small case numbers, so code can switch on
 * Lifecycle.Event and DataSource values. Constants that are not listed keep 0 and match no case.
 */
package app.ringtone2;

import androidx.lifecycle.Lifecycle;

import tabs.DataSource;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$p_2;
    public static final int[] $SwitchMap$rn$f0_2;

    static {
        // The table is sized to the number of constants present at runtime, so every ordinal is a
        // valid index: ON_RESUME gives 1, ON_STOP gives 2, and all others give 0.
        int[] lifecycleMapping = new int[Lifecycle.Event.values().length];
        // NoSuchFieldError is caught so that a constant missing at runtime leaves its slot at 0
        // rather than failing class initialisation.
        try {
            lifecycleMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$p_2 = lifecycleMapping;
        int[] sourceMapping = new int[DataSource.values().length];
        try {
            sourceMapping[DataSource.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$rn$f0_2 = sourceMapping;
    }
}
