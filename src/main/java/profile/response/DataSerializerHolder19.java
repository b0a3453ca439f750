package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralBonusSerializer instance.
 */
public final class DataSerializerHolder19 {

    @NotNull
    public final b_2 serializer() {
        return ReferralBonusSerializer.INSTANCE;
    }
}
