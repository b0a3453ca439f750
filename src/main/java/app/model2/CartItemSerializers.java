/*
 * Returns the RatingCardPayloadSerializer.INSTANCE static field, so every call yields the same
 * object.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class CartItemSerializers {

    @NotNull
    public final Serializer serializer() {
        return RatingCardPayloadSerializer.INSTANCE;
    }
}
