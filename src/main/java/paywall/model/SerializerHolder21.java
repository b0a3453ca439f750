/*
 * Returns the shared MembershipCardTagV0Serializer.INSTANCE as a Serializer, and this holder keeps
 * no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder21 {
    @NotNull
    public final Serializer serializer() {
        return MembershipCardTagV0Serializer.INSTANCE;
    }
}
