/*
 * Returns the shared L2PujaInclusionItemPayloadSerializer instance as a KSerializer whenever
 * serializer() is called.
 */
package puja.payload;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class L2PujaInclusionItemPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return L2PujaInclusionItemPayloadSerializer.INSTANCE;
    }
}
