/*
 * Returns the shared GenericSduiRawCardSerializer instance; every call yields the same object.
 */
package app.payload2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PayloadSerializerHolderB {
    @NotNull
    public final Serializer serializer() {
        return GenericSduiRawCardSerializer.INSTANCE;
    }
}
