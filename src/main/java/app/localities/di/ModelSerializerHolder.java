/*
 * Returns LocalityListResponseSerializer.INSTANCE as the Serializer from every serializer() call.
 */
package app.localities.di;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ModelSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return LocalityListResponseSerializer.INSTANCE;
    }
}
