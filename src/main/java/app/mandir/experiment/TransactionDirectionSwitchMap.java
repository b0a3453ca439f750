/*
 * Lookup from PayloadType ordinal to case number: REQUEST gives 1, RESPONSE gives 2, and any other
 * ordinal gives 0.
 */
package app.mandir.experiment;

/**
 * Maps {@link PayloadType} ordinals to switch cases.
 */
public abstract class TransactionDirectionSwitchMap {
    public static final int[] $SwitchMap$transaction$PayloadType;

    static {
        int[] cases = new int[PayloadType.values().length];
        // Catching NoSuchFieldError means a constant missing at run time leaves its slot 0 instead
        // of failing class initialization.
        try {
            cases[PayloadType.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PayloadType.RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transaction$PayloadType = cases;
    }
}
