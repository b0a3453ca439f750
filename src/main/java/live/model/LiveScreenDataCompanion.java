/*
 * Returns the static LiveScreenDataSerializer.INSTANCE whenever serializer() is called, creating
 * nothing new.
 */
package live.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class LiveScreenDataCompanion {
    @NotNull
    public final Serializer serializer() {
        return LiveScreenDataSerializer.INSTANCE;
    }
}
