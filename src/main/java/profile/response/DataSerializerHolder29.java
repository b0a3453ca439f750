package profile.response;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Every call returns the same shared ReferralClipboardToastSerializer instance.
 */
public final class DataSerializerHolder29 {

    @NotNull
    public final b_2 serializer() {
        return ReferralClipboardToastSerializer.INSTANCE;
    }
}
