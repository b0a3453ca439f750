package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralShareCtaSerializer instance.
 */
public final class DataSerializerHolder22 {

    @NotNull
    public final b_2 serializer() {
        return ReferralShareCtaSerializer.INSTANCE;
    }
}
