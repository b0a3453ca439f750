package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralInviteCtaStatesSerializer instance.
 */
public final class DataSerializerHolder25 {

    @NotNull
    public final b_2 serializer() {
        return ReferralInviteCtaStatesSerializer.INSTANCE;
    }
}
