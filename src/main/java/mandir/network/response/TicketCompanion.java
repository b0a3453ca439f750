/*
 * Returns the MandirTasksResponseSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TicketCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirTasksResponseSerializer.INSTANCE;
    }
}
