/*
 * Returns PlanThemeV0Serializer.INSTANCE from serializer(), typed as a non-null
 * kotlinx.serialization KSerializer.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class PlanThemeV0Companion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return PlanThemeV0Serializer.INSTANCE;
    }
}
