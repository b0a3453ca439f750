/*
 * Returns the shared ClickHandlerFactory.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder31 {
    @NotNull
    public final Serializer serializer() {
        return ClickHandlerFactory.INSTANCE;
    }
}
