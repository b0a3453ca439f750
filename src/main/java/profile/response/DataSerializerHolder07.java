package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralRegisteredContactSerializer instance.
 */
public final class DataSerializerHolder07 {

    @NotNull
    public final b_2 serializer() {
        return ReferralRegisteredContactSerializer.INSTANCE;
    }
}
