package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared UserStatsUserSerializer instance.
 */
public final class DataSerializerHolder31 {

    @NotNull
    public final b_2 serializer() {
        return UserStatsUserSerializer.INSTANCE;
    }
}
