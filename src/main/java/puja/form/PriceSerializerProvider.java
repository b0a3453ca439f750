package puja.form;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PriceSerializerProvider {
    /**
     * Returns a serializer whose type differs from this class's name.
     */
    @NotNull
    public final Serializer serializer() {
        return LorviRelInfoBoxSerializer.INSTANCE;
    }
}
