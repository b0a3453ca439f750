/*
 * Returns the shared PageFooterSerializer instance; every call yields the same object.
 */
package app.payload2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PayloadSerializerHolderE {
    @NotNull
    public final Serializer serializer() {
        return PageFooterSerializer.INSTANCE;
    }
}
