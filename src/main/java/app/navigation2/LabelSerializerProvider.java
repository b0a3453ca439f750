/*
 * Exposes the ComposeHelpers.INSTANCE singleton as a Serializer; SerializerFactory lists that
 * instance beside MutableBoolState.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LabelSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ComposeHelpers.INSTANCE;
    }
}
