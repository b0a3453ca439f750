/*
 * Holds a table from PaymentEnvironment ordinals to case numbers 1 through 3, filled once at class
 * load. Its numbering differs from PaymentEnvironmentOrdinalMap, so values from the two tables
 * cannot be mixed.
 */
package app.form.summary;

import environment.PaymentEnvironment;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public abstract class PaymentEnvironmentSwitchMap {
    public static final int[] $SwitchMap$environment$PaymentEnvironment = new int[PaymentEnvironment.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError for that entry alone, which then stays 0 while the rest still load.
        // RELEASE is never set here and reads 0.
        try {
            $SwitchMap$environment$PaymentEnvironment[PaymentEnvironment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$environment$PaymentEnvironment[PaymentEnvironment.STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$environment$PaymentEnvironment[PaymentEnvironment.STAGE_SIMULATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
