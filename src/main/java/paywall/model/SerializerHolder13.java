/*
 * Returns the shared ModelSerializer13.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder13 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer13.INSTANCE;
    }
}
