/*
 * Returns the MediaSerializer singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class CouponCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MediaSerializer.INSTANCE;
    }
}
