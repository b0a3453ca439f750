package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralLoadingInfoSerializer instance.
 */
public final class DataSerializerHolder30 {

    @NotNull
    public final b_2 serializer() {
        return ReferralLoadingInfoSerializer.INSTANCE;
    }
}
