package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralDateOfJoinSerializer instance.
 */
public final class DataSerializerHolder10 {

    @NotNull
    public final b_2 serializer() {
        return ReferralDateOfJoinSerializer.INSTANCE;
    }
}
