package app.experiment;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Returns the shared serializer instance, so every call gives the same object.
 */
public final class EventSerializerProvider {
    @NotNull
    public final b_2 serializer() {
        return ExperimentVariantSerializer.INSTANCE;
    }
}
