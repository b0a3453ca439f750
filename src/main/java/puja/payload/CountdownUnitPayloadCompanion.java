/*
 * Returns the shared CountdownUnitPayloadSerializer instance as a KSerializer whenever
 * serializer() is called.
 */
package puja.payload;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class CountdownUnitPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CountdownUnitPayloadSerializer.INSTANCE;
    }
}
