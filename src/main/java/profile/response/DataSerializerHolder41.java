package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuMembershipSerializer instance.
 */
public final class DataSerializerHolder41 {

    @NotNull
    public final b_2 serializer() {
        return MenuMembershipSerializer.INSTANCE;
    }
}
