package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralUserPropertySerializer instance.
 */
public final class DataSerializerHolder36 {

    @NotNull
    public final b_2 serializer() {
        return ReferralUserPropertySerializer.INSTANCE;
    }
}
