/*
 * Returns the shared TimelineItemSerializer.INSTANCE from serializer(); this companion holds no
 * fields.
 */
package app.puja.booking;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TimelineItemCompanion {

    @NotNull
    public final Serializer serializer() {
        return TimelineItemSerializer.INSTANCE;
    }
}
