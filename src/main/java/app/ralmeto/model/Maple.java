/*
 * Stateless holder whose serializer call returns the shared ZodiacPromoCardsSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Maple {
    @NotNull
    public final Serializer serializer() {
        return ZodiacPromoCardsSerializer.INSTANCE;
    }
}
