/*
 * Stateless holder whose serializer call returns the shared LuckyCardItemSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Yarrow {
    @NotNull
    public final Serializer serializer() {
        return LuckyCardItemSerializer.INSTANCE;
    }
}
