package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuLoginSerializer instance.
 */
public final class DataSerializerHolder37 {

    @NotNull
    public final b_2 serializer() {
        return MenuLoginSerializer.INSTANCE;
    }
}
