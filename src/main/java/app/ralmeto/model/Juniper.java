/*
 * Stateless holder whose serializer call returns the shared JuniperSerializer instance.
 */
package app.ralmeto.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Juniper {
    @NotNull
    public final KSerializer serializer() {
        return JuniperSerializer.INSTANCE;
    }
}
