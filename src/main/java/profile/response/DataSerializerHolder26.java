package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared UserStatsResponseSerializer instance.
 */
public final class DataSerializerHolder26 {

    @NotNull
    public final b_2 serializer() {
        return UserStatsResponseSerializer.INSTANCE;
    }
}
