/*
 * Stateless holder whose serializer call returns the shared ZodiacPromotionItemSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Raven {
    @NotNull
    public final Serializer serializer() {
        return ZodiacPromotionItemSerializer.INSTANCE;
    }
}
