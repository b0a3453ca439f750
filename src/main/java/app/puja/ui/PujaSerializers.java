/*
 * Hands out PujaSerializer.INSTANCE as a KSerializer, so every call returns whatever that static
 * field holds.
 */
package app.puja.ui;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PujaSerializers {

    @NotNull
    public final KSerializer serializer() {
        PujaSerializer serializer = PujaSerializer.INSTANCE;
        return serializer;
    }
}
