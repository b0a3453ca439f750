package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared UserAvatarSerializer instance.
 */
public final class DataSerializerHolder21 {

    @NotNull
    public final b_2 serializer() {
        return UserAvatarSerializer.INSTANCE;
    }
}
