/*
 * Returns the static PaywallStepV0Serializer.instance field from serializer(), declared non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class PaywallStepV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return PaywallStepV0Serializer.instance;
    }
}
