/*
 * Returns the shared GenericSduiDataWrapperSerializer instance; every call yields the same object.
 */
package app.payload2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PayloadSerializerHolderA {
    @NotNull
    public final Serializer serializer() {
        return GenericSduiDataWrapperSerializer.INSTANCE;
    }
}
