package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared MenuMembershipCardSerializer instance.
 */
public final class DataSerializerHolder04 {

    @NotNull
    public final b_2 serializer() {
        return MenuMembershipCardSerializer.INSTANCE;
    }
}
