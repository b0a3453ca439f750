/*
 * Returns the shared FilterStateStyleV0Serializer.instance as a Serializer, and this holder keeps
 * no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder23 {
    @NotNull
    public final Serializer serializer() {
        return FilterStateStyleV0Serializer.instance;
    }
}
