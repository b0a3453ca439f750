/*
 * Stateless holder whose serializer call returns the shared LuckyInfoCardItemSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Fern {
    @NotNull
    public final Serializer serializer() {
        return LuckyInfoCardItemSerializer.INSTANCE;
    }
}
