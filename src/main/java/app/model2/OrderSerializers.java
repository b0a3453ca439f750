/*
 * Returns the SubmitRatingRequestSerializer.INSTANCE static field, so every call yields the same
 * object.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class OrderSerializers {

    @NotNull
    public final Serializer serializer() {
        return SubmitRatingRequestSerializer.INSTANCE;
    }
}
