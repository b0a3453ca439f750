/*
 * Returns the shared ModelSerializer06.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder06 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer06.INSTANCE;
    }
}
