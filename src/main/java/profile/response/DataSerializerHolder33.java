package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuLoggedInHeaderSerializer instance.
 */
public final class DataSerializerHolder33 {

    @NotNull
    public final b_2 serializer() {
        return MenuLoggedInHeaderSerializer.INSTANCE;
    }
}
