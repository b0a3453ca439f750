/*
 * Returns the shared ModelSerializer08.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder08 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer08.INSTANCE;
    }
}
