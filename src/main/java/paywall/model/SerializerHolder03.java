/*
 * Returns the shared EventSink.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder03 {
    @NotNull
    public final Serializer serializer() {
        return EventSink.INSTANCE;
    }
}
