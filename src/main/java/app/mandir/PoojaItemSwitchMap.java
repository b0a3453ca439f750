/*
 * Assigns case numbers 1 to 3 to AARTI, FLOWER and INSTRUMENT by ordinal. THALI, MUSIC and TELTAZA
 * stay 0, so they match no numbered case.
 */
package app.mandir;

public abstract class PoojaItemSwitchMap {
    public static final int[] $SwitchMap$mandir$PoojaItem;

    static {
        int[] iArr = new int[PoojaItem.values().length];
        try {
            iArr[PoojaItem.AARTI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PoojaItem.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PoojaItem.INSTRUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$mandir$PoojaItem = iArr;
    }
}
