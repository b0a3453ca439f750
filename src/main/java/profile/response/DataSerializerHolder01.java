package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralCtaStateSerializer instance.
 */
public final class DataSerializerHolder01 {

    @NotNull
    public final b_2 serializer() {
        return ReferralCtaStateSerializer.INSTANCE;
    }
}
