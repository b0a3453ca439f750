package app.messages;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Throws ClassCastException unless MediaPayload.lazySerializer is a Lazy holding a KSerializer.
        return (KSerializer) ((Lazy) MediaPayload.lazySerializer).getValue();
    }
}
