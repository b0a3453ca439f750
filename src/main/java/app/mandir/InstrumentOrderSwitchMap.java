/*
 * Fills an int array indexed by OfferingType ordinal at class initialization, numbered differently
 * from AltOfferingSwitchMap: INSTRUMENT 1, AARTI 2, FLOWER 3.
 */
package app.mandir;

// Ordinal lookup table for switches over OfferingType.
public abstract class InstrumentOrderSwitchMap {
    public static final int[] $SwitchMap$app$mandir$OfferingType;

    static {
        // The array is sized by values().length, so a constant not stored below, or missing at run
        // time, reads as 0.
        int[] iArr = new int[OfferingType.values().length];
        try {
            iArr[OfferingType.INSTRUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OfferingType.AARTI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OfferingType.FLOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mandir$OfferingType = iArr;
    }
}
