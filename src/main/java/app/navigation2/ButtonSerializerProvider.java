/*
 * Exposes the ElapsedTimeProvider.INSTANCE singleton as a Serializer; SerializerFactory lists that
 * instance beside FaqPujaPayload.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ButtonSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ElapsedTimeProvider.INSTANCE;
    }
}
