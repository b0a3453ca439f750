/*
 * Exposes the ModifierSerializer.INSTANCE singleton as a Serializer, building nothing new per
 * call.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ModifierSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ModifierSerializer.INSTANCE;
    }
}
