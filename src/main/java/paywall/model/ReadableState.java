/*
 * Returns PaywallTimelineStepSerializer.INSTANCE from serializer(), declared non-null, typed
 * u90.b_2.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class ReadableState {

    @NotNull
    public final u90.b_2 serializer() {
        return PaywallTimelineStepSerializer.INSTANCE;
    }
}
