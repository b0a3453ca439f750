package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralBonusCardSerializer instance.
 */
public final class DataSerializerHolder24 {

    @NotNull
    public final b_2 serializer() {
        return ReferralBonusCardSerializer.INSTANCE;
    }
}
