/*
 * Returns BorderComponentV0Serializer.INSTANCE from serializer(), typed as a non-null
 * kotlinx.serialization KSerializer.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class BorderComponentV0Companion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return BorderComponentV0Serializer.INSTANCE;
    }
}
