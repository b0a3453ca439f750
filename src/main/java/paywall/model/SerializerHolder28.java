/*
 * Returns the shared ModelSerializer28.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder28 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer28.INSTANCE;
    }
}
