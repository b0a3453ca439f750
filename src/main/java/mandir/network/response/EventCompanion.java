/*
 * Returns the Event2 singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class EventCompanion {
    @NotNull
    public final Serializer serializer() {
        return Event2.INSTANCE;
    }
}
