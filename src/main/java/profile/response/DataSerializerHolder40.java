package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralUserPropertyItemSerializer instance.
 */
public final class DataSerializerHolder40 {

    @NotNull
    public final b_2 serializer() {
        return ReferralUserPropertyItemSerializer.INSTANCE;
    }
}
