/*
 * Exposes the ComparatorAdapter.INSTANCE singleton as a Serializer, building nothing new per call.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ChipSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return ComparatorAdapter.INSTANCE;
    }
}
