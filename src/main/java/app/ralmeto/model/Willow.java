/*
 * Stateless holder whose serializer call returns the shared ZodiacPromotionsSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Willow {
    @NotNull
    public final Serializer serializer() {
        return ZodiacPromotionsSerializer.INSTANCE;
    }
}
