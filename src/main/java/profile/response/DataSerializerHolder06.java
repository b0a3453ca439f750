package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralDataSerializer instance.
 */
public final class DataSerializerHolder06 {

    @NotNull
    public final b_2 serializer() {
        return ReferralDataSerializer.INSTANCE;
    }
}
