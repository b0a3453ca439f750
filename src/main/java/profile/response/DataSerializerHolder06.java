/*
 * Returns ReferralDataSerializer.INSTANCE as a raw KSerializer, reading the static field each
 * call.
 */
package profile.response;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class DataSerializerHolder06 {

    @NotNull
    public final KSerializer serializer() {
        return ReferralDataSerializer.INSTANCE;
    }
}
