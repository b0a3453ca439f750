/*
 * Holds a table from PaymentEnvironment ordinals to fixed case numbers 1 through 4, built once
 * when the class loads.
 */
package app.form.summary;

import environment.PaymentEnvironment;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public abstract class PaymentEnvironmentOrdinalMap {
    public static final int[] $SwitchMap$environment$PaymentEnvironment;

    static {
        // Sized to the enum's constant count, so any constant not assigned below reads 0; for
        // example, index STAGE.ordinal() yields 3.
        int[] ordinals = new int[PaymentEnvironment.values().length];
        ordinals[PaymentEnvironment.RELEASE.ordinal()] = 1;
        ordinals[PaymentEnvironment.SANDBOX.ordinal()] = 2;
        ordinals[PaymentEnvironment.STAGE.ordinal()] = 3;
        ordinals[PaymentEnvironment.STAGE_SIMULATOR.ordinal()] = 4;
        $SwitchMap$environment$PaymentEnvironment = ordinals;
    }
}
