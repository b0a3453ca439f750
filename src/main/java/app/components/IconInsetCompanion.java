/*
 * Hands out the shared serializer instance for IconInset values.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class IconInsetCompanion {
    @NotNull
    public final Serializer serializer() {
        return IconInsetSerializer.INSTANCE;
    }
}
