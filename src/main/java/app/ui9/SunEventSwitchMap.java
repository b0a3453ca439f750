/*
 * Maps each SunEvent ordinal to case numbers 1 through 4 for switch statements, and ordinals left
 * unmapped stay 0.
 */
package app.ui9;

import astronomy.SunEvent;

public abstract class SunEventSwitchMap {
    public static final int[] $SwitchMap$astronomy$SunEvent;

    static {
        int[] iArr = new int[SunEvent.values().length];
        // Each assignment is wrapped so that a constant missing at runtime raises a swallowed
        // NoSuchFieldError, which leaves its slot at 0.
        try {
            iArr[SunEvent.SUNRISE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SunEvent.SUNSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SunEvent.MOONRISE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SunEvent.MOONSET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$astronomy$SunEvent = iArr;
    }
}
