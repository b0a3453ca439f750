/*
 * Returns the shared GenericSduiRawPageSerializer instance; every call yields the same object.
 */
package app.payload2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PayloadSerializerHolderC {
    @NotNull
    public final Serializer serializer() {
        return GenericSduiRawPageSerializer.INSTANCE;
    }
}
