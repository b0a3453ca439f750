/*
 * Returns the shared ControlLambda.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder37 {
    @NotNull
    public final Serializer serializer() {
        return ControlLambda.INSTANCE;
    }
}
