/*
 * Returns ReferralUserPropertySerializer.INSTANCE as a raw KSerializer, reading the static field
 * on each call.
 */
package profile.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class DataSerializerHolder36 {

    @NotNull
    public final KSerializer serializer() {
        return ReferralUserPropertySerializer.INSTANCE;
    }
}
