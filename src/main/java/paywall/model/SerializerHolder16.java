/*
 * Returns the shared ModelSerializer16.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder16 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer16.INSTANCE;
    }
}
