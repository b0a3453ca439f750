/*
 * Stateless holder whose serializer call returns the shared LuckyCardsPayloadSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Cobalt {
    @NotNull
    public final Serializer serializer() {
        return LuckyCardsPayloadSerializer.instance;
    }
}
