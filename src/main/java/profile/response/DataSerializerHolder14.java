package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared OccupationDetailsSerializer instance.
 */
public final class DataSerializerHolder14 {

    @NotNull
    public final b_2 serializer() {
        return OccupationDetailsSerializer.INSTANCE;
    }
}
