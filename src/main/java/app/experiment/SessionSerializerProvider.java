/*
 * Returns the ExperimentItemSerializer singleton, so every call yields the same KSerializer
 * instance.
 */
package app.experiment;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return ExperimentItemSerializer.INSTANCE;
    }
}
