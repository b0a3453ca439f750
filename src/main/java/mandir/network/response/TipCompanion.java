/*
 * Returns the Tip singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TipCompanion {
    @NotNull
    public final Serializer serializer() {
        return Tip.INSTANCE;
    }
}
