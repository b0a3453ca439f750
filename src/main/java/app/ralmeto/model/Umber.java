/*
 * Stateless holder whose serializer call returns the shared HoroscopeVGridPayloadSerializer
 * instance as a KSerializer.
 */
package app.ralmeto.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Umber {
    @NotNull
    public final KSerializer serializer() {
        return HoroscopeVGridPayloadSerializer.INSTANCE;
    }
}
