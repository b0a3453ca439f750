/*
 * Returns the shared RecommendationCheckpointPayloadSerializer instance as a KSerializer each time
 * serializer() is called.
 */
package puja.payload;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class RecommendationCheckpointPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RecommendationCheckpointPayloadSerializer.INSTANCE;
    }
}
