/*
 * Maps each ActivityStatus ordinal to a switch case number from 1 to 3. Unset ordinals read as 0.
 */
package app.puja2;

import status.ActivityStatus;

public abstract class StatusOrdinalMap {

    public static final int[] $SwitchMap$status$ActivityStatus;

    static {
        int[] iArr = new int[ActivityStatus.values().length];

        // Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[ActivityStatus.Active.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr[ActivityStatus.Inactive.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }

        try {
            iArr[ActivityStatus.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }

        $SwitchMap$status$ActivityStatus = iArr;
    }
}
