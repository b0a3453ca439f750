/*
 * Builds a lookup from LocationStatus ordinal to switch case number: Location maps to 1, and every
 * other constant stays 0.
 */
package app.lorsanix.detail;

public abstract class LocationSwitchMap {
    public static final int[] $SwitchMap$app$lorsanix$detail$LocationStatus;

    static {
        int[] iArr = new int[LocationStatus.values().length];
        try {
            iArr[LocationStatus.Location.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$lorsanix$detail$LocationStatus = iArr;
    }
}
