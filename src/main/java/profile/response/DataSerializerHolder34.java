package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralContactPropertiesSerializer instance.
 */
public final class DataSerializerHolder34 {

    @NotNull
    public final b_2 serializer() {
        return ReferralContactPropertiesSerializer.INSTANCE;
    }
}
