package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out MediaSerializer.
 */
public final class CouponCompanion {
    @NotNull
    public final Serializer serializer() {
        return MediaSerializer.INSTANCE;
    }
}
