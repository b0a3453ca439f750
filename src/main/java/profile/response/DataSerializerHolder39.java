package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralNetworkTabSerializer instance.
 */
public final class DataSerializerHolder39 {

    @NotNull
    public final b_2 serializer() {
        return ReferralNetworkTabSerializer.INSTANCE;
    }
}
