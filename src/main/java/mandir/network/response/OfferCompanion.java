/*
 * Returns the Offer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class OfferCompanion {
    @NotNull
    public final Serializer serializer() {
        return Offer.INSTANCE;
    }
}
