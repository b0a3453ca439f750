package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralTutorialSerializer instance.
 */
public final class DataSerializerHolder32 {

    @NotNull
    public final b_2 serializer() {
        return ReferralTutorialSerializer.INSTANCE;
    }
}
