/*
 * Fills an int array indexed by OfferingType ordinal once, when the class initializes, so a switch
 * can branch on fixed case numbers: AARTI 1, FLOWER 2, INSTRUMENT 3.
 */
package app.mandir;

// Ordinal lookup table for switches over OfferingType.
public abstract class AltOfferingSwitchMap {
    public static final int[] $SwitchMap$app$mandir$OfferingType;

    static {
        int[] iArr = new int[OfferingType.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0.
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
