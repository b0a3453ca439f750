package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralRegisteredContactsDataSerializer instance.
 */
public final class DataSerializerHolder13 {

    @NotNull
    public final b_2 serializer() {
        return ReferralRegisteredContactsDataSerializer.INSTANCE;
    }
}
