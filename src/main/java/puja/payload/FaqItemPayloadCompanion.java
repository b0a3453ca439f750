/*
 * Returns the shared FaqItemPayloadSerializer instance as a KSerializer on each serializer() call.
 */
package puja.payload;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class FaqItemPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FaqItemPayloadSerializer.INSTANCE;
    }
}
