/*
 * Exposes the ApiClient.INSTANCE singleton as a Serializer; SerializerFactory lists that instance
 * beside AlarmStore.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PaddingSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ApiClient.INSTANCE;
    }
}
