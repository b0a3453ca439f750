package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralSearchBarSerializer instance.
 */
public final class DataSerializerHolder17 {

    @NotNull
    public final b_2 serializer() {
        return ReferralSearchBarSerializer.INSTANCE;
    }
}
