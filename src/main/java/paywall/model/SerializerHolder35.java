/*
 * Returns the shared FooterPayload.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder35 {
    @NotNull
    public final Serializer serializer() {
        return FooterPayload.INSTANCE;
    }
}
