package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralSearchBarLabelSerializer instance.
 */
public final class DataSerializerHolder02 {

    @NotNull
    public final b_2 serializer() {
        return ReferralSearchBarLabelSerializer.INSTANCE;
    }
}
