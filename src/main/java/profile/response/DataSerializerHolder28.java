package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuItemSerializer instance.
 */
public final class DataSerializerHolder28 {

    @NotNull
    public final b_2 serializer() {
        return MenuItemSerializer.INSTANCE;
    }
}
