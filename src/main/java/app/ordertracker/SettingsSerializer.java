/*
 * Returns the shared AvatarOverlaySerializer instance unchanged as the serializer for this type.
 */
package app.ordertracker;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SettingsSerializer {
    @NotNull
    public final Serializer serializer() {
        return AvatarOverlaySerializer.INSTANCE;
    }
}
