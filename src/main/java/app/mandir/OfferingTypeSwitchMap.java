/*
 * Gives each OfferingType ordinal a case number at class load (AARTI 1, FLOWER 2, INSTRUMENT 3),
 * the same numbering as AltOfferingSwitchMap; unset slots stay 0.
 */
package app.mandir;

// Ordinal lookup table for switches over OfferingType.
public abstract class OfferingTypeSwitchMap {
    public static final int[] $SwitchMap$app$mandir$OfferingType;

    static {
        int[] iArr = new int[OfferingType.values().length];
        // A NoSuchFieldError on one constant skips only that store.
        try {
            iArr[OfferingType.AARTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OfferingType.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OfferingType.INSTRUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mandir$OfferingType = iArr;
    }
}
