package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ActionListItemSerializer instance.
 */
public final class DataSerializerHolder03 {

    @NotNull
    public final b_2 serializer() {
        return ActionListItemSerializer.INSTANCE;
    }
}
