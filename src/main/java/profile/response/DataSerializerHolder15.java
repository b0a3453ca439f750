package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralInviteCardSerializer instance.
 */
public final class DataSerializerHolder15 {

    @NotNull
    public final b_2 serializer() {
        return ReferralInviteCardSerializer.INSTANCE;
    }
}
