/*
 * Lookup table indexed by PujaItemType ordinal. AARTI maps to 1, FLOWER to 2 and INSTRUMENT to 3,
 * and any other constant keeps the array default of 0.
 */
package app.mandir;

public abstract class SwitchMapHolder {
    // Maps PujaItemType ordinals to switch case labels.
    public static final int[] $SwitchMap$app$mandir$PujaItemType;

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // and leaves only its own slot at 0.
        int[] values = new int[PujaItemType.values().length];
        try {
            values[PujaItemType.AARTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PujaItemType.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[PujaItemType.INSTRUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mandir$PujaItemType = values;
    }
}
