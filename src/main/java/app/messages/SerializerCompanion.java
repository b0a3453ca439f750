package app.messages;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

public final class SerializerCompanion {

    @NotNull
    public final b_2 serializer() {
        // Throws ClassCastException unless MediaPayload.lazySerializer is a Lazy holding a b_2.
        return (b_2) ((Lazy) MediaPayload.lazySerializer).getValue();
    }
}
