package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralMyNetworkSerializer instance.
 */
public final class DataSerializerHolder35 {

    @NotNull
    public final b_2 serializer() {
        return ReferralMyNetworkSerializer.INSTANCE;
    }
}
