/*
 * Returns the shared BHL2OrderInfoPayloadSerializer.INSTANCE from serializer(); this companion
 * holds no fields.
 */
package app.puja.booking;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class BHL2OrderInfoPayloadCompanion {

    @NotNull
    public final Serializer serializer() {
        return BHL2OrderInfoPayloadSerializer.INSTANCE;
    }
}
