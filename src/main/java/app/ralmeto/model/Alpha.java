/*
 * Stateless holder whose serializer call returns the shared LuckyInfoCardsPayloadSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Alpha {
    @NotNull
    public final Serializer serializer() {
        return LuckyInfoCardsPayloadSerializer.INSTANCE;
    }
}
