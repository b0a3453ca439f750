package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Returns the shared InsetsComponentV0Serializer instance on every call.
 */
public final class SerializerHolder24 {
    @NotNull
    public final Serializer serializer() {
        return InsetsComponentV0Serializer.instance;
    }
}
