/*
 * Returns OrderEntryDataSerializer.INSTANCE from serializer(); this companion stores no state.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class OrderEntryDataCompanion {
    @NotNull
    public final Serializer serializer() {
        return OrderEntryDataSerializer.INSTANCE;
    }
}
