/*
 * serializer() hands back the static BillTotalDataSerializer.INSTANCE; the companion holds no
 * state itself.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class BillTotalDataCompanion {
    @NotNull
    public final Serializer serializer() {
        return BillTotalDataSerializer.INSTANCE;
    }
}
