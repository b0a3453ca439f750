package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralSubtitleSerializer instance.
 */
public final class DataSerializerHolder27 {

    @NotNull
    public final b_2 serializer() {
        return ReferralSubtitleSerializer.INSTANCE;
    }
}
