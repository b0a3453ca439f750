/*
 * Returns the shared ModelSerializer29.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder29 {
    @NotNull
    public final Serializer serializer() {
        return ModelSerializer29.INSTANCE;
    }
}
