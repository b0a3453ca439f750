package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuFooterSerializer instance.
 */
public final class DataSerializerHolder23 {

    @NotNull
    public final b_2 serializer() {
        return MenuFooterSerializer.INSTANCE;
    }
}
