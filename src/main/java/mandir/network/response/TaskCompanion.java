/*
 * Returns the MandirTaskListStyleSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TaskCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirTaskListStyleSerializer.INSTANCE;
    }
}
