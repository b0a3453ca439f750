/*
 * Returns the shared ComparatorAdapter.INSTANCE as a Serializer and keeps no state of its own.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SerializerHolder17 {
    @NotNull
    public final Serializer serializer() {
        return ComparatorAdapter.INSTANCE;
    }
}
