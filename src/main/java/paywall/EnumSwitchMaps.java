/*
 * Builds two ordinal-to-case tables at class load, so switches over Lifecycle.Event and
 * SeekDirection can branch on small fixed numbers. Each array has one slot per enum constant. The
 * listed constants get 1, 2 or 3, and every other slot stays 0.
 */
package paywall;

import androidx.lifecycle.Lifecycle;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$paywall$SeekDirection;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at runtime
        // throws NoSuchFieldError for that entry alone and leaves its case unmapped.
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
        int[] iArr2 = new int[SeekDirection.values().length];
        try {
            iArr2[SeekDirection.Rewind.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[SeekDirection.Forward.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$paywall$SeekDirection = iArr2;
    }
}
