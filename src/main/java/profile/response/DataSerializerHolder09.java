package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuStatSerializer instance.
 */
public final class DataSerializerHolder09 {

    @NotNull
    public final b_2 serializer() {
        return MenuStatSerializer.INSTANCE;
    }
}
