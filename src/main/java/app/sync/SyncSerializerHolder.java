/*
 * Exposes SyncStep.INSTANCE as the serializer, so every call returns that same shared object.
 */
package app.sync;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holds the serializer for Sync.
 */
public final class SyncSerializerHolder {

    @NotNull
    public final Serializer serializer() {
        return SyncStep.INSTANCE;
    }
}
