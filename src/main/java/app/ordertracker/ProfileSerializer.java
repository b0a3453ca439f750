/*
 * Returns the shared BridgeContext instance as this type's serializer.
 */
package app.ordertracker;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ProfileSerializer {
    @NotNull
    public final Serializer serializer() {
        return BridgeContext.INSTANCE;
    }
}
