package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuDataSerializer instance.
 */
public final class DataSerializerHolder18 {

    @NotNull
    public final b_2 serializer() {
        return MenuDataSerializer.INSTANCE;
    }
}
