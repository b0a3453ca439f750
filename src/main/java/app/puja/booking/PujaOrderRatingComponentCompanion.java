/*
 * Returns PujaOrderRatingComponentSerializer's lowercase static instance field from serializer();
 * the companion has no fields.
 */
package app.puja.booking;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class PujaOrderRatingComponentCompanion {

    @NotNull
    public final Serializer serializer() {
        return PujaOrderRatingComponentSerializer.instance;
    }
}
