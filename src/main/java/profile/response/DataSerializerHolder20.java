package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralInviteCtaSerializer instance.
 */
public final class DataSerializerHolder20 {

    @NotNull
    public final b_2 serializer() {
        return ReferralInviteCtaSerializer.INSTANCE;
    }
}
