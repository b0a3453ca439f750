package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralContactsPermissionSheetSerializer instance.
 */
public final class DataSerializerHolder38 {

    @NotNull
    public final b_2 serializer() {
        return ReferralContactsPermissionSheetSerializer.INSTANCE;
    }
}
