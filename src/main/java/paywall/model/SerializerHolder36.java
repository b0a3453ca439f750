/*
 * Returns the shared AlarmUtils.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder36 {
    @NotNull
    public final Serializer serializer() {
        return AlarmUtils.INSTANCE;
    }
}
